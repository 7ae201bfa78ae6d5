package com.chad.library.adapter.base.c;

import app.adapter.res.AdapterLayoutIds;
import app.adapter.res.AdapterViewIds;

/**
 * Status 2 shows loading_view, status 3 failed_view and status 4 end_view, all inside
 * status_layout.
 */
public final class b_2 extends a {

    @Override
    public int b() {
        return AdapterLayoutIds.status_layout;
    }

    @Override
    protected int c() {
        return AdapterViewIds.end_view;
    }

    @Override
    protected int d() {
        return AdapterViewIds.failed_view;
    }

    @Override
    protected int f() {
        return AdapterViewIds.loading_view;
    }
}
