/*
 * Binds the activity_notification_cleaner layout and wires the clean button to the activity given
 * through setActivity. setActivity or invalidateAll marks a dirty bit and asks for a rebind.
 * executeBindings then takes the bits, binds the reused listener to the current activity and sets
 * it on the button. With no activity set, the button's click listener is set to null.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.NotificationCleanerActivity;

/**
 * Binding of layout activity_notification_cleaner.
 */
public class ActivityNotificationCleanerBindingImpl extends ActivityNotificationCleanerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar has an id; the clean button comes from slot 2, which mapBindings fills
        // without an id entry here, as does the root in slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    /**
     * Created on the first bind and then reused, with only its target activity swapped on each
     * later bind.
     */
    private CleanNotificationListener mCleanNotificationListener;
    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation; -1 marks everything dirty
     * before the first bind.
     */
    private long dirtyFlags = -1L;

    public ActivityNotificationCleanerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityNotificationCleanerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the clean button's tag, as the constructor already does for the root.
        this.cleanButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared in one locked step, so a setActivity racing this
            // rebind sets a fresh bit and gets its own rebind.
            this.dirtyFlags = 0;
        }
        NotificationCleanerActivity activity = mActivity;
        CleanNotificationListener cleanButtonListener = null;
        // Mask 0x3 covers both bits: after setActivity on a fresh binding the flags are 0x2 | 0x1
        // = 0x3, and after invalidateAll alone they are 0x2; either passes.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            if (mCleanNotificationListener == null) {
                mCleanNotificationListener = new CleanNotificationListener();
            }
            cleanButtonListener = mCleanNotificationListener.bind(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whether or not an activity is set, so a null activity leaves the button with a
            // null click listener.
            this.cleanButton.setOnClickListener(cleanButtonListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 is the activity variable; any other id returns false.
        if (12 == variableId) {
            setActivity((NotificationCleanerActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2, which still passes the
            // 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setActivity(NotificationCleanerActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 12 are told before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static class CleanNotificationListener implements View.OnClickListener {
        private NotificationCleanerActivity value;

        public CleanNotificationListener bind(NotificationCleanerActivity value) {
            this.value = value;
            // Returning null for a null activity is what lets executeBindings clear the button's
            // listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls the activity that was bound most recently; bind gives this listener to the
            // button only when that activity is non-null.
            this.value.cleanNotification(view);
        }
    }
}
