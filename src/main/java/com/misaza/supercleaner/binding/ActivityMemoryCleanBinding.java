/*
 * Holds the views of the memory boost screen as final fields. A subclass constructor fills them
 * once and passes the root and local field count on to ViewDataBinding. The class declares no
 * variables, so it has nothing to rebind.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misaza.supercleaner.widget.MemoryCleanView;

/**
 * View references for the memory boost screen: the cleaning panel with its animation and done mark, and the result panel.
 */
public abstract class ActivityMemoryCleanBinding extends ViewDataBinding {
    public final RelativeLayout cleanContainer;
    public final ImageView doneView;
    public final MemoryCleanView memoryCleanView;
    public final FrameLayout resultContainer;
    public final Toolbar toolbar;

    /**
     * The views arrive in parameter order, not id order; the subclass picks each one from its own
     * array slot.
     */
    protected ActivityMemoryCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout cleanContainer, ImageView doneView, MemoryCleanView memoryCleanView, FrameLayout resultContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanContainer = cleanContainer;
        this.doneView = doneView;
        this.memoryCleanView = memoryCleanView;
        this.resultContainer = resultContainer;
        this.toolbar = toolbar;
    }
}
