/*
 * Gives the result fragment typed access to its content container and bottom banner frame, filled
 * once by the subclass constructor. It keeps the fragment reference for the subclass, which stores
 * it without using it.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.misaza.supercleaner.view.fragment.ResultFragment;

public abstract class ResultFragmentBinding extends ViewDataBinding {
    public final FrameLayout bottomBanner;
    public final LinearLayout lltContentContainer;
    protected ResultFragment mFragment;

    protected ResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout bottomBanner, LinearLayout lltContentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBanner = bottomBanner;
        this.lltContentContainer = lltContentContainer;
    }
}
