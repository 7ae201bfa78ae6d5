/*
 * Gives a fragment of the app-management screen typed access to its app list, its uninstall
 * control and a progress group made of a container, a bar and a text. The subclass constructor
 * supplies every view. The fragment reference is held for the subclass, which stores it without
 * deriving any view state from it.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.supercleaner.view.fragment.AppManageFragment;

public abstract class AppManageFragmentBinding extends ViewDataBinding {
    public final RecyclerView appList;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView progressText;
    public final TextView uninstallButton;
    /**
     * Written only by setFragment.
     */
    protected AppManageFragment mFragment;

    protected AppManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView appList, ContentLoadingProgressBar progressBar,
        LinearLayout progressContainer, TextView progressText, TextView uninstallButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.uninstallButton = uninstallButton;
    }
}
