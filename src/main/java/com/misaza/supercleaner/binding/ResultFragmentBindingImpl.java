/*
 * Resolves three views through mapBindings, passes the content container and the banner to the
 * parent and keeps the FrameLayout root. A dirty-flag long, read and reset under
 * synchronized(this), records whether a rebind is pending. setVariable recognises id 14 and stores
 * the fragment.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.fragment.ResultFragment;

/**
 * Binding for the result fragment with no expressions; executeBindings() only clears flags.
 */
public class ResultFragmentBindingImpl extends ResultFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content container takes slot 1 and the banner slot 2. The constructor casts them in the
     * parent's parameter order, banner first.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llt_content_container, 1);
        sViewsWithIds.put(R.id.bottom_banner, 2);
    }
    private long dirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public ResultFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 0x2 and requests a rebind, so one executeBindings pass runs
        // after inflation.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        // Returns false for every id except 14.
        if (14 == variableId) {
            setFragment((com.misaza.supercleaner.view.fragment.ResultFragment) variable);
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
        requestRebind();
    }

    public void setFragment(ResultFragment Fragment) {
        // executeBindings never reads mFragment, so this assignment has no effect on the views.
        this.mFragment = Fragment;
    }

}
