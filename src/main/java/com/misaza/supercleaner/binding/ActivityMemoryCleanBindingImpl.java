/*
 * Binds the activity_memory_clean layout. The views are found through mapBindings and handed to
 * ActivityMemoryCleanBinding. There are no variables or observed fields, so a rebind only clears
 * the flags. setVariable rejects every id by returning false.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.widget.MemoryCleanView;

/**
 * Binding of layout activity_memory_clean.
 */
public class ActivityMemoryCleanBindingImpl extends ActivityMemoryCleanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.clean_container, 2);
        sViewsWithIds.put(R.id.memory_clean_view, 3);
        sViewsWithIds.put(R.id.done_view, 4);
        // Five ids fill slots 1 to 5; with the root in slot 0, mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.result_container, 5);
    }
    /**
     * Starts at -1 so every bit is dirty until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityMemoryCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMemoryCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast into the parent's parameter order: 2 is the container, 4 the done
        // mark, 3 the animation view, 5 the result panel and 1 the toolbar. A view of another type
        // in the layout makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (MemoryCleanView) bindings[3]
            , (FrameLayout) bindings[5]
            , (Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags under the same lock that
        // hasPendingBindings takes is the whole rebind.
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
