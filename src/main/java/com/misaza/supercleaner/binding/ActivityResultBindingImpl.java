/*
 * Binds the activity_result layout, passing its collapsing toolbar and toolbar to
 * ActivityResultBinding. Variable id 13 is accepted as the ResultActivity and stored in mActivity.
 * No binding expression reads that field, so executeBindings only clears the flags. Any other
 * variable id returns false.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.ResultActivity;

/**
 * Binding of layout activity_result.
 */
public class ActivityResultBindingImpl extends ActivityResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        // With the root in slot 0, the collapsing toolbar takes slot 1 and the toolbar slot 2, so
        // there are 3 slots.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    private long dirtyFlags = -1L;

    public ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CollapsingToolbarLayout) bindings[1]
            , (Toolbar) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which here only resets the flags.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (13 == variableId) {
            setActivity((ResultActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setActivity(ResultActivity activity) {
        // Only stores the activity: it sets no dirty bit, sends no property notice and requests no
        // rebind.
        this.mActivity = activity;
    }
}
