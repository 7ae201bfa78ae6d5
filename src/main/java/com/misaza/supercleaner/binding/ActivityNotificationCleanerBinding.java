package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.misaza.supercleaner.view.activity.NotificationCleanerActivity;

/**
 * View references for the notification cleaner screen: the toolbar and the clean button, which calls the activity's cleanNotification.
 */
public abstract class ActivityNotificationCleanerBinding extends ViewDataBinding {
    public final TextView cleanButton;
    public final Toolbar toolbar;
    protected NotificationCleanerActivity mActivity;

    protected ActivityNotificationCleanerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cleanButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanButton = cleanButton;
        this.toolbar = toolbar;
    }
}
