package com.misaza.supercleaner.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

public class ViewUtils {

    /**
     * Sets whether the user can drag the app bar; setExpanded still moves it either way.
     */
    public static void setupAppBar(AppBarLayout appBar, final boolean draggable) {
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return draggable;
            }
        });
        ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).setBehavior(behavior);
    }
}
