// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): an adapter over a list
// it keeps as given, with one footer row after the data, a row click listener, and expandable rows
// whose sub rows are inserted into the list below them.
package com.chad.library.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int FOOTER_VIEW = 0x00000333;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected List<T> mData;
    private View footerView;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    protected abstract int getDataItemType(int position);

    protected abstract K createDataViewHolder(ViewGroup parent, int viewType);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts only the data and one footer, whereas the library also counts header, empty and
        // load-more rows, so here positions equal data indexes.
        return mData.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? getDataItemType(position) : FOOTER_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            return (K) new BaseViewHolder(footerView);
        }
        final K holder = createDataViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Passes the raw adapter position, whereas the library first subtracts its header
                // count.
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (position < mData.size()) {
            convert(holder, mData.get(position));
        }
    }

    /** Inserts the sub rows of the row at position below it; returns how many were inserted. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem) || ((AbstractExpandableItem<?>) item).isExpanded()) {
            return 0;
        }
        AbstractExpandableItem<T> expandable = (AbstractExpandableItem<T>) item;
        List<T> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        expandable.setExpanded(true);
        mData.addAll(position + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Removes the sub rows of the row at position, collapsing expanded sub rows first. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem) || !((AbstractExpandableItem<?>) item).isExpanded()) {
            return 0;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        int count = expandable.getSubItems().size();
        for (int i = 1; i <= count; i++) {
            collapse(position + i);
        }
        mData.subList(position + 1, position + 1 + count).clear();
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }
}
