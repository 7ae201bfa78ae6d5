/*
 * Holds typed references to the views of the layout used with CpuCoolerActivity, so code reaches
 * each view through a field rather than a lookup. The constructor forwards the binding component,
 * root and observable-field count to ViewDataBinding, then keeps the ten views in final fields. A
 * subclass fills in the activity.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.misaza.supercleaner.view.activity.CpuCoolerActivity;
import com.misaza.supercleaner.widget.CoolerView;

public abstract class AbstractCpuCoolerBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoolerView cooler;
    public final ImageView winnowerIcon;
    public final LinearLayout resultContainer;
    public final CoordinatorLayout coordinator;
    public final RelativeLayout cleanView;
    public final RelativeLayout containerLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * Written by the subclass setter; null until then.
     */
    protected CpuCoolerActivity activity;

    /**
     * Arguments are positional; cleanView and containerLayout are both RelativeLayout, so
     * exchanging them still compiles but leaves each field holding the other's view.
     */
    protected AbstractCpuCoolerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoolerView cooler, ImageView winnowerIcon, LinearLayout resultContainer, CoordinatorLayout coordinator, RelativeLayout cleanView, RelativeLayout containerLayout, NestedScrollView scrollView, Toolbar toolbar) {
        // Runs before any field is set; the count passed is how many observable fields
        // ViewDataBinding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.cooler = cooler;
        this.winnowerIcon = winnowerIcon;
        this.resultContainer = resultContainer;
        this.coordinator = coordinator;
        this.cleanView = cleanView;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
