/*
 * Gives direct access to the icon, name, size and check box views of one junk type row, so adapter
 * code can reach them without findViewById. The constructor maps the inflated tree into an array
 * of slots, casts each slot into its public field and stores this binding on the root view. With
 * no layout variables, a rebind pass only moves the dirty flag from 2 back to 0.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.cleaner.R;

/**
 * Binding of a junk type row: icon, name, size and its check box.
 */
public class ViewJunkTypeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root and is not
     * listed.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.app_size, 3);
        sViewsWithIds.put(R.id.cb_del, 4);
    }
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView appSize;
    public final CheckBox cbDel;
    private long dirtyFlags = -1L;

    public ViewJunkTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 must be one past the highest slot used, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewJunkTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view whose class does not match its cast throws ClassCastException here, at inflation.
        this.appIcon = (ImageView) bindings[1];
        this.appName = (TextView) bindings[2];
        this.appSize = (TextView) bindings[3];
        this.cbDel = (CheckBox) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 2, so hasPendingBindings() reports true until the first
        // executeBindings() pass.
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
