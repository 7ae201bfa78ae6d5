/*
 * Exposes the home fragment's memory-boost view, its surrounding layout and an ad container as
 * final fields set once by the subclass. The fragment field is what the subclass turns into click
 * listeners.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.misaza.supercleaner.view.fragment.HomeFragment;
import com.misaza.supercleaner.widget.ReleaseMemoryView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final ReleaseMemoryView boost;
    public final RelativeLayout boostLl;
    public final FrameLayout homeAdContainer;
    protected HomeFragment mFragment;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ReleaseMemoryView boost, RelativeLayout boostLl, FrameLayout homeAdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boost = boost;
        this.boostLl = boostLl;
        this.homeAdContainer = homeAdContainer;
    }
}
