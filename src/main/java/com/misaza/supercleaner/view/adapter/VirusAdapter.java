/*
 * Holds the flagged apps a scan reports: the scanner appends them with addData and drops them with
 * remove. setChecking switches the layout of every row at once. The layout resource id serves as
 * the view type, so onCreateViewHolder inflates straight from it. Both layouts bind through a
 * plain ViewDataBinding, and each must contain views with the ids app_icon and uninstall.
 */
package com.misaza.supercleaner.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.VirusEntity;
import com.misaza.supercleaner.util.SystemUtils;
import com.misaza.supercleaner.view.activity.VirusInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The flagged apps of a virus scan. While the scan still checks, rows are include_item_virus with
 * its progress bar; once it is done, recycle_item_virus. A row opens the app's details; its button
 * asks the system to uninstall the app.
 */
public class VirusAdapter extends RecyclerView.Adapter<VirusAdapter.VirusViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<VirusEntity> entities = new ArrayList<>();
    /**
     * This starts as true, so rows added during a scan use the checking layout until
     * setChecking(false).
     */
    private boolean checking = true;

    public VirusAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<VirusEntity> getData() {
        return entities;
    }

    public void addData(VirusEntity entity) {
        entities.add(entity);
        // Notifying only the new last index animates a single insertion.
        notifyItemInserted(entities.size() - 1);
    }

    public void remove(VirusEntity entity) {
        // indexOf matches by equals. The entity must be in the list, because the removal and the
        // notification both use this index.
        int position = entities.indexOf(entity);
        entities.remove(position);
        notifyItemRemoved(position);
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
        // A full refresh is needed because every row's view type changes together.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id itself lets onCreateViewHolder pass viewType straight to
        // inflate.
        return checking ? R.layout.include_item_virus : R.layout.recycle_item_virus;
    }

    @NonNull
    @Override
    public VirusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VirusViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VirusViewHolder holder, int position) {
        final VirusEntity entity = entities.get(position);
        holder.itemBinding.setVariable(18, entity);
        // Running the bindings now keeps a recycled row from showing the previous entity's values
        // until the next frame.
        holder.itemBinding.executePendingBindings();
        ((ImageView) holder.itemView.findViewById(R.id.app_icon)).setImageDrawable(SystemUtils.getAppIcon(context, entity.getPkgName()));
        // Both listeners are replaced on each bind and capture this position's entity. A recycled
        // row therefore always acts on the app it currently shows.
        holder.itemView.findViewById(R.id.uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.uninstallApp(context, entity.getPkgName());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VirusInfoActivity.class);
                // VirusInfoActivity receives the app name as its title and the scan result under
                // "result".
                intent.putExtra("title", entity.getAppName());
                intent.putExtra("result", entity.getResult());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class VirusViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding itemBinding;

        VirusViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
