/*
 * Ties the antivirus layout to its binding. The constructor collects eleven views into an array
 * through mapBindings, passes ten of them to the parent's fields and keeps the root here. A single
 * long of dirty flags, guarded by synchronized(this), drives the lifecycle: invalidateAll sets it
 * and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it. The activity
 * variable is accepted through setVariable but is only stored.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.AntivirusActivity;
import com.misaza.supercleaner.widget.VirusScanView;
import com.misaza.supercleaner.widget.radar.RadarScanView;
import com.misaza.supercleaner.widget.radar.RandomTextView;

/**
 * Binding for the antivirus screen. executeBindings() applies nothing here; it just clears the flags.
 */
public class AntivirusActivityBindingImpl extends AntivirusActivityBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is left for the root, which
     * mapBindings places by its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.scan_page, 2);
        sViewsWithIds.put(R.id.radar_scan, 3);
        sViewsWithIds.put(R.id.random_text_view, 4);
        sViewsWithIds.put(R.id.scan, 5);
        sViewsWithIds.put(R.id.scan_file, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.llt_virus, 8);
        sViewsWithIds.put(R.id.virus_list, 9);
        sViewsWithIds.put(R.id.safety_container, 10);
    }
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mboundView0;

    public AntivirusActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: slot 0 for the root plus the ten ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AntivirusActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (RadarScanView) bindings[3]
            , (RandomTextView) bindings[4]
            , (FrameLayout) bindings[10]
            , (VirusScanView) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (NestedScrollView) bindings[7]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[9]
            );
        // Clears the binding tag that mapBindings used to place the root; setRootTag then records
        // this binding on the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first hasPendingBindings() returns true.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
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
        // Any id other than 1 returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setActivity((AntivirusActivity) variable);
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

    public void setActivity(AntivirusActivity Activity) {
        this.mActivity = Activity;
    }

}
