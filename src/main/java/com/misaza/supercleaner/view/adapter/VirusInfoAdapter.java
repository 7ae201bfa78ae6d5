/*
 * Lists one row per Scan. setData replaces the whole list and redraws it, and each bind copies the
 * engine name and verdict into the row's two text views.
 */
package com.misaza.supercleaner.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misaza.antivirus.bean.Scan;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.RecycleItemVirusInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per engine of the virus details: the engine and its verdict.
 */
public class VirusInfoAdapter extends RecyclerView.Adapter<VirusInfoAdapter.ScanViewHolder> {
    private LayoutInflater inflater;
    /**
     * The list starts empty, so the adapter shows no rows until setData is called.
     */
    private List<Scan> scans = new ArrayList<>();

    public VirusInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Scan> scans) {
        // The caller's list is kept by reference. Changes the caller makes later show only after
        // the next notify, and a null list would fail in getItemCount.
        this.scans = scans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecycleItemVirusInfoBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.recycle_item_virus_info, parent, false);
        return new ScanViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
        Scan scan = scans.get(position);
        holder.itemBinding.tvEngine.setText(scan.getEngine());
        holder.itemBinding.tvResult.setText(scan.getVerdict());
    }

    @Override
    public int getItemCount() {
        return scans.size();
    }

    static class ScanViewHolder extends RecyclerView.ViewHolder {
        final RecycleItemVirusInfoBinding itemBinding;

        ScanViewHolder(RecycleItemVirusInfoBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
