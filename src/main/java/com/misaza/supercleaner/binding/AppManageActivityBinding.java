/*
 * Exposes the app-management screen's tab strip, pager and toolbar as final fields, filled once by
 * the subclass constructor. The activity reference is kept in a protected field that the subclass
 * only stores.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.misaza.supercleaner.view.activity.AppManageActivity;

public abstract class AppManageActivityBinding extends ViewDataBinding {
    public final TabLayout appManageTab;
    public final ViewPager appManageVp;
    public final Toolbar topBar;
    /**
     * Set by setActivity; never read back by executeBindings.
     */
    protected AppManageActivity mActivity;

    protected AppManageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout appManageTab, ViewPager appManageVp, Toolbar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appManageTab = appManageTab;
        this.appManageVp = appManageVp;
        this.topBar = topBar;
    }
}
