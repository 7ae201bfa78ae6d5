/*
 * Binds one row layout with an engine text view and a result text view as final fields. The
 * constructor fills them through mapBindings and tags the row's root view with this binding. The
 * row has no variables, so setVariable always returns false and a rebind only clears the flags;
 * callers set the texts directly.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.misaza.cleaner.R;

/**
 * Binding of one engine row of the virus details list: the engine and its verdict.
 */
public class RecycleItemVirusInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_engine, 1);
        // Slot 1 is the engine view and slot 2 the result, after the root in slot 0, so there are
        // 3 slots.
        sViewsWithIds.put(R.id.tv_result, 2);
    }
    public final TextView tvEngine;
    public final TextView tvResult;
    /**
     * -1 marks every bit dirty until the first executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public RecycleItemVirusInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecycleItemVirusInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvEngine = (TextView) bindings[1];
        this.tvResult = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a rebind that clears them, so hasPendingBindings is
        // false afterwards.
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
