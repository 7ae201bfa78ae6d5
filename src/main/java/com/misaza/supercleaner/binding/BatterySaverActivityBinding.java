/*
 * Collects the battery-saver screen's widgets as final fields. These are the collapsing app bar
 * with its battery view and toolbar, a scroll area with the saved count, a process container, a
 * progress group, a result container and the clean button. The activity field drives real
 * behaviour here, because the subclass turns it into the clean button's click listener.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.supercleaner.view.activity.BatterySaverActivity;
import com.misaza.supercleaner.widget.BatteryView;

public abstract class BatterySaverActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final BatteryView batteryView;
    /**
     * The only view in this binding whose click listener is set by executeBindings.
     */
    public final TextView cleanButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ContentLoadingProgressBar cpbProgress;
    public final LinearLayout lltProcessContainer;
    public final LinearLayout lltProgress;
    public final LinearLayout lltResulContainer;
    /**
     * The layout root is exposed as a public field here, rather than kept privately by the
     * subclass.
     */
    public final CoordinatorLayout rootLayout;
    public final TextView saveCount;
    public final NestedScrollView svCache;
    public final Toolbar toolBar;
    public final TextView tvProgress;
    /**
     * Read by executeBindings() in the subclass to build the clean button's listener; null means no listener.
     */
    protected BatterySaverActivity mActivity;

    /**
     * Parameters follow alphabetical field order. The subclass maps each one from its bindings
     * array, including rootLayout from slot 0.
     */
    protected BatterySaverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, BatteryView batteryView, TextView cleanButton,
        CollapsingToolbarLayout collapsingToolbar, ContentLoadingProgressBar cpbProgress,
        LinearLayout lltProcessContainer, LinearLayout lltProgress, LinearLayout lltResulContainer,
        CoordinatorLayout rootLayout, TextView saveCount, NestedScrollView svCache,
        Toolbar toolBar, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.batteryView = batteryView;
        this.cleanButton = cleanButton;
        this.collapsingToolbar = collapsingToolbar;
        this.cpbProgress = cpbProgress;
        this.lltProcessContainer = lltProcessContainer;
        this.lltProgress = lltProgress;
        this.lltResulContainer = lltResulContainer;
        this.rootLayout = rootLayout;
        this.saveCount = saveCount;
        this.svCache = svCache;
        this.toolBar = toolBar;
        this.tvProgress = tvProgress;
    }
}
