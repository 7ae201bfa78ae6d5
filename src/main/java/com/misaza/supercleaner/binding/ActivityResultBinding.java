/*
 * Holds the result screen's collapsing toolbar and toolbar as final fields, set once in the
 * constructor. A subclass stores the ResultActivity variable in mActivity.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.misaza.supercleaner.view.activity.ResultActivity;

/**
 * View references for the result screen: its collapsing toolbar.
 */
public abstract class ActivityResultBinding extends ViewDataBinding {
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    /**
     * Set through the subclass's setActivity; nothing in this class reads it.
     */
    protected ResultActivity mActivity;

    protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }
}
