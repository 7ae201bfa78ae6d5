/*
 * Wraps the root view of a result list row; it keeps no child views and declares no variables. The
 * constructor maps only the root into slot 0, clears its tag and stores this binding on it, and a
 * rebind pass only clears the dirty flag.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;

/**
 * Binding of the result list row that holds a native ad.
 */
public class ViewResultListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty: no child view gets a slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    private long dirtyFlags = -1L;

    public ViewResultListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 leaves room for the root alone, in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewResultListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 2, so hasPendingBindings() is true until the first
        // pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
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
        // No variable is declared, so every id is refused with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
