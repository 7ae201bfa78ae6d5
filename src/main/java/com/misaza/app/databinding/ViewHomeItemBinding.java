/*
 * Binds a row layout of three id-mapped views and no variables. The constructor maps the root plus
 * the image and two texts into their slots, then invalidates. executeBindings has nothing to set
 * and only clears the dirty flags. Callers fill the views through the public fields themselves.
 */
package com.misaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.cleaner.R;

/**
 * Binding of a home row: left image, title and content.
 */
public class ViewHomeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views take slots 1 to 3 in this order. Slot 0 is the root.
        sViewsWithIds.put(R.id.left_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.content_text, 3);
    }
    public final ImageView leftImage;
    public final TextView titleText;
    public final TextView contentText;
    private long dirtyFlags = -1L;

    public ViewHomeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Root plus three mapped views, hence 4 slots. Raising this without adding an id above
        // leaves a slot unused.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.leftImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.contentText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks 0x2 dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so running the bindings only clears the flags.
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
        // No variables in this layout, so every id is refused.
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
