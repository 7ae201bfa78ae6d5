/*
 * Holds the icon, uninstall button and app-name views of one item layout, plus the VirusEntity a
 * subclass binds; the constructor gives the root to ViewDataBinding and keeps the three views in
 * final fields.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.supercleaner.entity.VirusEntity;

public abstract class AbstractSimpleVirusItemBinding extends ViewDataBinding {

    public final ImageView appIcon;
    public final ImageButton uninstallButton;
    public final TextView appNameText;
    /**
     * Null until the subclass stores an entity.
     */
    protected VirusEntity entity;

    protected AbstractSimpleVirusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, ImageButton uninstallButton, TextView appNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.uninstallButton = uninstallButton;
        this.appNameText = appNameText;
    }
}
