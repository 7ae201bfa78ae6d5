/*
 * Holds the virus details screen's list and toolbar as final fields, set once in the constructor.
 * A subclass stores the VirusInfoActivity variable in mActivity.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.misaza.supercleaner.view.activity.VirusInfoActivity;

/**
 * View references for the virus details screen: the toolbar and the list of engine verdicts.
 */
public abstract class ActivityVirusInfoBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Set through the subclass's setActivity; nothing here reads it.
     */
    protected VirusInfoActivity mActivity;

    protected ActivityVirusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
