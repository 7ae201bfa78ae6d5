package com.chad.library.adapter.base.c;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class a {

    /**
     * Starts at 1, so a() hides all three views until h() sets another status.
     */
    private int a_4 = 1;

    private boolean b = false;

    public abstract int b();

    protected abstract int c();

    protected abstract int d();

    protected abstract int f();

    /**
     * No range check: a status outside 1–4 makes a() leave every view as it was.
     */
    public void h(int status) {
        a_4 = status;
    }

    public int e() {
        return a_4;
    }

    // The view from c() is optional; without it this always returns true.
    public final boolean g() {
        if (c() == 0) {
            return true;
        }
        return b;
    }

    // Shows exactly the view that belongs to the current status (1 shows none).
    public void a(BaseViewHolder holder) {
        switch (a_4) {
            case 1:
                k(holder, false);
                j(holder, false);
                break;
            case 2:
                k(holder, true);
                j(holder, false);
                break;
            case 3:
                k(holder, false);
                j(holder, true);
                break;
            case 4:
                k(holder, false);
                j(holder, false);
                i(holder, true);
                // Returns here because falling through to the line below would hide the c() view
                // again.
                return;
            default:
                // Unknown status: no view is touched.
                return;
        }
        // Statuses 1–3 always hide the c() view.
        i(holder, false);
    }

    private void k(BaseViewHolder holder, boolean visible) {
        holder.f(f(), visible);
    }

    private void j(BaseViewHolder holder, boolean visible) {
        holder.f(d(), visible);
    }

    private void i(BaseViewHolder holder, boolean visible) {
        int viewId = c();
        // An id of 0 means there is no such view, so nothing is passed to the holder.
        if (viewId != 0)
            holder.f(viewId, visible);
    }
}
