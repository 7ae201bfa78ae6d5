/*
 * Connects the layout used with JunkFilesActivity to that activity, so a tap on cleanButton calls
 * the activity's clean method. The public constructor lets ViewDataBinding gather the views into a
 * ten-slot array, and the private one casts them into the parent's fields. setActivity marks bit 1
 * and requests a rebind. executeBindings swaps the flags to zero under the lock and sets or clears
 * the button's listener. A single listener object is reused and only re-pointed.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.JunkFilesActivity;
import com.misaza.supercleaner.widget.CleanProgressView;

public class JunkFilesBinding extends AbstractJunkFilesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 9; slot 0 (the coordinator) and slot 1 (cleanButton) are found by their
     * tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new activity and bit 2 the first full bind. invalidateAll() in the constructor
     * replaces the -1 start value with 2.
     */
    private long dirtyFlags = -1l;

    static {
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.rlt_clean_view, 4);
        sViewsWithIds.put(R.id.clean_progress_view, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.sv_cache, 7);
        sViewsWithIds.put(R.id.llt_type_container, 8);
        sViewsWithIds.put(R.id.llt_resul_container, 9);
    }

    public JunkFilesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private JunkFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order: slot 9 (llt_resul_container) goes to
        // resultContainer and slot 8 (llt_type_container) goes to typeContainer.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2]/*AppBarLayout*/, (TextView) bindings[1]/*TextView*/, (CleanProgressView) bindings[5]/*CleanProgressView*/, (CollapsingToolbarLayout) bindings[3]/*CollapsingToolbarLayout*/, (LinearLayout) bindings[9]/*LinearLayout*/, (LinearLayout) bindings[8]/*LinearLayout*/, (CoordinatorLayout) bindings[0]/*CoordinatorLayout*/, (RelativeLayout) bindings[4]/*RelativeLayout*/, (NestedScrollView) bindings[7]/*NestedScrollView*/, (Toolbar) bindings[6]/*Toolbar*/);
        this.cleanButton.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flags 2, which sets the button's listener to null until an
        // activity arrives.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setActivity leaves a fresh bit and
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JunkFilesActivity activity = this.activity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Either bit counts; for example, flags 1 after setActivity(a) gives 1 & 3 = 1, so the
        // listener is re-pointed at a.
        if ((dirtyFlags & 3) != 0) {
            if (activity != null) {
                if (clickListener == null) {
                    clickListener = new JunkFilesClickListener();
                }
                androidViewViewOnClickListener = clickListener.setActivity(activity);
            } else {
                androidViewViewOnClickListener = null;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.cleanButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    /**
     * Created lazily in executeBindings and kept for later passes.
     */
    private JunkFilesClickListener clickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the activity's variable id; other ids return false without side effects.
        if (9 == variableId) {
            setActivity((JunkFilesActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The field is written before bit 1 is raised, so the pass the rebind schedules reads the new
     * activity; id 9 is announced to property callbacks.
     */
    public void setActivity(JunkFilesActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public static class JunkFilesClickListener implements View.OnClickListener {
        private JunkFilesActivity activity;

        public JunkFilesClickListener setActivity(JunkFilesActivity activity) {
            this.activity = activity;
            // Null for a null activity, so the button ends with no listener rather than one that
            // would call through null.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.clean(arg0);
        }
    }
}
