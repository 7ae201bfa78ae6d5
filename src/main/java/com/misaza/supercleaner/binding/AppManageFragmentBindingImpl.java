/*
 * Binds the app-management fragment layout. Six views come from mapBindings; five are passed up as
 * fields and the FrameLayout root is kept here. The dirty flags only record whether a rebind is
 * pending, because no view depends on the fragment variable. setVariable accepts id 4 and routes
 * it to setFragment.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.fragment.AppManageFragment;

public class AppManageFragmentBindingImpl extends AppManageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids in slots 1 to 5, matching the casts in the constructor. Changing a slot number here
     * means changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_list, 1);
        sViewsWithIds.put(R.id.uninstall, 2);
        sViewsWithIds.put(R.id.llt_progress, 3);
        sViewsWithIds.put(R.id.cpb_progress, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
    }
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x2; executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public AppManageFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root FrameLayout, so the array needs 6 entries to cover ids 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppManageFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to place the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so hasPendingBindings() reports pending work until the first executeBindings().
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing depends on the fragment, so clearing the flags is all executeBindings() does here.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching any state.
        if (4 == variableId) {
            setFragment((com.misaza.supercleaner.view.fragment.AppManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Schedules executePendingBindings for a later frame rather than running it now.
        requestRebind();
    }

    public void setFragment(AppManageFragment Fragment) {
        // Only stores the reference. No flag is raised and requestRebind() is not called.
        this.mFragment = Fragment;
    }

}
