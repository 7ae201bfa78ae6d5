/*
 * Holds typed references to the views of the layout used with BigFilesCleanActivity, so binding
 * code and the activity reach each view through a field instead of a lookup. The constructor hands
 * the binding component, root view and observable-field count to ViewDataBinding, then stores the
 * nine views in final fields. A concrete subclass supplies the views and writes the activity
 * field.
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
import android.widget.TextView;

import com.misaza.supercleaner.view.activity.BigFilesCleanActivity;
import com.misaza.supercleaner.widget.CleanProgressView;

public abstract class AbstractBigFilesCleanBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final TextView cleanLayout;
    public final CleanProgressView progressView;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final LinearLayout fileContainer;
    public final LinearLayout resultContainer;
    public final CoordinatorLayout coordinator;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * Null until a subclass setter stores an activity; the subclass reads it when it attaches the
     * clean click handler.
     */
    protected BigFilesCleanActivity activity;

    /**
     * Arguments are positional. fileContainer and resultContainer are both LinearLayout, so
     * swapping them still compiles but binds the wrong view.
     */
    protected AbstractBigFilesCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TextView cleanLayout, CleanProgressView progressView, CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout fileContainer, LinearLayout resultContainer, CoordinatorLayout coordinator, NestedScrollView scrollView, Toolbar toolbar) {
        // The count is the number of observable fields the binding tracks; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cleanLayout = cleanLayout;
        this.progressView = progressView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.fileContainer = fileContainer;
        this.resultContainer = resultContainer;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
