package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    /**
     * Starts at 1, so convert() hides all three views until setLoadMoreStatus() sets another status.
     */
    private int mLoadMoreStatus = 1;

    private boolean mLoadMoreEndGone = false;

    public abstract int getLayoutId();

    protected abstract int getLoadEndViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadingViewId();

    /**
     * No range check: a status outside 1–4 makes convert() leave every view as it was.
     */
    public void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    // The load-end view is optional; without it this always returns true.
    public final boolean isLoadEndMoreGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }

    // Shows exactly the view that belongs to the current status (1 shows none).
    public void convert(BaseViewHolder holder) {
        switch (mLoadMoreStatus) {
            case 1:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                break;
            case 2:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                break;
            case 3:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                break;
            case 4:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                // Returns here because falling through to the line below would hide the load-end
                // view again.
                return;
            default:
                // Unknown status: no view is touched.
                return;
        }
        // Statuses 1–3 always hide the load-end view.
        visibleLoadEnd(holder, false);
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        int viewId = getLoadEndViewId();
        // An id of 0 means there is no such view, so nothing is passed to the holder.
        if (viewId != 0)
            holder.setGone(viewId, visible);
    }
}
