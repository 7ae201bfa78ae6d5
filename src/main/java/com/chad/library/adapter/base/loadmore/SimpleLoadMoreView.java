/*
 * Gives LoadMoreView its layout and the three child ids it toggles, all taken from the adapter's
 * resource constants.
 */
package com.chad.library.adapter.base.loadmore;

import app.adapter.res.AdapterLayoutIds;
import app.adapter.res.AdapterViewIds;

/**
 * Status 2 shows loading_view, status 3 failed_view and status 4 end_view, all inside
 * status_layout.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return AdapterLayoutIds.status_layout;
    }

    /**
     * LoadMoreView skips an id of 0, so the end view is toggled only when this constant is
     * non-zero.
     */
    @Override
    protected int getLoadEndViewId() {
        return AdapterViewIds.end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return AdapterViewIds.failed_view;
    }

    @Override
    protected int getLoadingViewId() {
        return AdapterViewIds.loading_view;
    }
}
