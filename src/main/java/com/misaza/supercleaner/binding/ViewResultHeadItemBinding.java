/*
 * Gives direct access to the icon, title and subtitle views of the result header, so callers can
 * fill them without findViewById. The constructor maps the inflated tree into four slots, casts
 * slots 1 to 3 into the public fields and stores this binding on the root view. The layout has no
 * variables, so a rebind pass only clears the dirty flag.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.cleaner.R;

/**
 * Binding of the result header: its icon, title and subtitle.
 */
public class ViewResultHeadItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and is not listed; the subtitle takes slot 3, after the title in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_icon, 1);
        sViewsWithIds.put(R.id.head_title, 2);
        sViewsWithIds.put(R.id.head_subtitle, 3);
    }
    public final ImageView headIcon;
    public final TextView headSubtitle;
    public final TextView headTitle;
    private long dirtyFlags = -1L;

    public ViewResultHeadItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 must be one past the highest slot used, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewResultHeadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headIcon = (ImageView) bindings[1];
        // Assignment order follows the field names, not the slots: subtitle reads slot 3 and title
        // slot 2. Both are TextView, so swapped slots would still compile.
        this.headSubtitle = (TextView) bindings[3];
        this.headTitle = (TextView) bindings[2];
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
