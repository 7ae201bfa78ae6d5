/*
 * Binds the battery-saver layout and attaches the clean button's click handler from the activity
 * variable. setActivity stores the activity, raises flag 0x1 and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock. If bit 0x1 or 0x2
 * is set, it binds one reused listener object to the activity and assigns it to the button. A null
 * activity yields a null listener, which removes any earlier handler.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.BatterySaverActivity;
import com.misaza.supercleaner.widget.BatteryView;

public class BatterySaverActivityBindingImpl extends BatterySaverActivityBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 2 because slot 0 is the CoordinatorLayout root and slot 1 is the clean
     * button, both placed by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.battery_view, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.sv_cache, 6);
        sViewsWithIds.put(R.id.save_count, 7);
        sViewsWithIds.put(R.id.llt_process_container, 8);
        sViewsWithIds.put(R.id.llt_progress, 9);
        sViewsWithIds.put(R.id.cpb_progress, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
        sViewsWithIds.put(R.id.llt_resul_container, 12);
    }
    // listeners
    private BatterySaverCleanListener mAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new activity and 0x2 a full invalidation; executeBindings treats either one
     * as a reason to rebuild the listener.
     */
    private long dirtyFlags = -1L;

    public BatterySaverActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BatterySaverActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (BatteryView) bindings[4]
            , (TextView) bindings[1]
            , (CollapsingToolbarLayout) bindings[3]
            , (ContentLoadingProgressBar) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[7]
            , (NestedScrollView) bindings[6]
            , (Toolbar) bindings[5]
            , (TextView) bindings[11]
            );
        // The clean button and the root both carried binding tags that mapBindings used, so both
        // tags are cleared.
        this.cleanButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags to a local and zeroes the field in one locked step. A setActivity that
        // arrives during the view work then sets a fresh bit and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once; the listener is bound to this snapshot even if setActivity runs later in the
        // same pass.
        com.misaza.supercleaner.view.activity.BatterySaverActivity activity = this.mActivity;
        com.misaza.supercleaner.binding.BatterySaverActivityBindingImpl.BatterySaverCleanListener androidViewViewOnClickListener = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the block
        // runs. After a later setActivity alone they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity::clean
                    if (mAndroidViewViewOnClickListener == null) {
                    // Created lazily on the first non-null activity and rebound on every later
                    // pass, not allocated anew.
                    mAndroidViewViewOnClickListener = new BatterySaverCleanListener();
                    }
                    androidViewViewOnClickListener = mAndroidViewViewOnClickListener.bind(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs with null when the activity is null, which removes the previous listener from
            // the button.
            this.cleanButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BatterySaverCleanListener implements android.view.View.OnClickListener{
        private com.misaza.supercleaner.view.activity.BatterySaverActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener, although the field
         * is still overwritten.
         */
        public BatterySaverCleanListener bind(com.misaza.supercleaner.view.activity.BatterySaverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clean(arg0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((BatterySaverActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setActivity(BatterySaverActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable accepts, so property-change callbacks on this
        // binding learn that the activity changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
