/*
 * Gives the settings fragment typed access to its app name, its version text, its logo image, a
 * text view named htmlView and the enclosing layout. All of them are stored once in the
 * constructor after the base ViewDataBinding is set up. The fragment reference is kept in a
 * protected field for a subclass to set.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.supercleaner.view.fragment.SettingFragment;

public abstract class SettingFragmentBinding extends ViewDataBinding {
    public final TextView appName;
    public final LinearLayout fragmentLayout;
    public final TextView htmlView;
    public final ImageView ivLogo;
    public final TextView tvVersion;
    protected SettingFragment mFragment;

    protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView appName, LinearLayout fragmentLayout, TextView htmlView, ImageView ivLogo,
        TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appName = appName;
        this.fragmentLayout = fragmentLayout;
        this.htmlView = htmlView;
        this.ivLogo = ivLogo;
        this.tvVersion = tvVersion;
    }
}
