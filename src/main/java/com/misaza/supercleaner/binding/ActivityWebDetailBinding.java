/*
 * Binds the web page layout without a separate abstract parent, keeping the toolbar and web view
 * as its own final fields. The constructor has mapBindings find both views and tags the root with
 * this binding. There are no variables or observed fields, so setVariable and onFieldChange always
 * return false and a rebind only clears the flags.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.misaza.cleaner.R;

/**
 * Binding of the web page screen: the toolbar and the web view.
 */
public class ActivityWebDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The toolbar is slot 1 and the web view slot 2, after the root in slot 0, so there are 3
        // slots.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    public final Toolbar toolbar;
    public final WebView webView;
    private long dirtyFlags = -1L;

    public ActivityWebDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWebDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed; the views are then
        // assigned here rather than in a parent.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the fields are set and the root is tagged, and schedules a rebind that only
        // resets the flags.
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
