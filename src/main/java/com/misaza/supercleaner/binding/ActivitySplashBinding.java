package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View references for the splash screen: the ad container and the bottom bar with the title.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout lltBanner;
    public final RelativeLayout splashBottom;
    public final TextView tvTitle;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout lltBanner, RelativeLayout splashBottom, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lltBanner = lltBanner;
        this.splashBottom = splashBottom;
        this.tvTitle = tvTitle;
    }
}
