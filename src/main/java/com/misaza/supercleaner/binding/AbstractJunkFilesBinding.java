/*
 * Holds typed references to the views of the layout used with JunkFilesActivity, so the binding
 * and the activity reach each view through a field. The constructor passes the binding component,
 * root and observable-field count to ViewDataBinding and stores the ten views in final fields. A
 * subclass supplies the views and the activity.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.supercleaner.view.activity.JunkFilesActivity;
import com.misaza.supercleaner.widget.CleanProgressView;

public abstract class AbstractJunkFilesBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView cleanButton;
    public final CleanProgressView cleanProgressView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout resultContainer;
    public final LinearLayout typeContainer;
    public final CoordinatorLayout coordinator;
    public final RelativeLayout cleanView;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * Null until the subclass setter runs; the subclass reads it to attach the clean button's
     * click handler.
     */
    protected JunkFilesActivity activity;

    /**
     * Arguments are positional; resultContainer and typeContainer are both LinearLayout, so
     * swapping them compiles but attaches each field to the other's view.
     */
    protected AbstractJunkFilesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, TextView cleanButton, CleanProgressView cleanProgressView, CollapsingToolbarLayout collapsingToolbar, LinearLayout resultContainer, LinearLayout typeContainer, CoordinatorLayout coordinator, RelativeLayout cleanView, NestedScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cleanButton = cleanButton;
        this.cleanProgressView = cleanProgressView;
        this.collapsingToolbar = collapsingToolbar;
        this.resultContainer = resultContainer;
        this.typeContainer = typeContainer;
        this.coordinator = coordinator;
        this.cleanView = cleanView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
