/*
 * Holds the icon, progress bar, uninstall button and app-name views of one item layout, plus the
 * VirusEntity a subclass binds into them; the constructor passes the root to ViewDataBinding and
 * stores the four views in final fields.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misaza.supercleaner.entity.VirusEntity;

public abstract class AbstractVirusItemBinding extends ViewDataBinding {

    public final ImageView appIcon;
    public final ProgressBar progressBar;
    public final ImageButton uninstallButton;
    public final TextView appNameText;
    /**
     * Null until the subclass setter stores an entity.
     */
    protected VirusEntity entity;

    protected AbstractVirusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, ProgressBar progressBar, ImageButton uninstallButton, TextView appNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.progressBar = progressBar;
        this.uninstallButton = uninstallButton;
        this.appNameText = appNameText;
    }
}
