/*
 * Attaches the layout used with CpuCoolerActivity: it collects ten views into the parent's fields
 * and keeps the activity, but binds no values or listeners. executeBindings only clears the dirty
 * flags, and setActivity stores the activity without raising a flag or requesting a rebind.
 * setVariable with id 7 routes to setActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.CpuCoolerActivity;
import com.misaza.supercleaner.widget.CoolerView;

/**
 * CPU降温
 * <p>
 * DataBinding 类--添加binding数据源（已设置The variable name与The variable type）
 */
public class CpuCoolerBinding extends AbstractCpuCoolerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 9; slot 0, the coordinator root, is found by its tag, which the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; invalidateAll() in the constructor sets it to 2, and executeBindings resets it
     * to 0.
     */
    private long dirtyFlags = -1l;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.rlt_clean_view, 3);
        sViewsWithIds.put(R.id.rlt_container, 4);
        sViewsWithIds.put(R.id.iv_winnower, 5);
        sViewsWithIds.put(R.id.cooler, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.sv_cache, 8);
        sViewsWithIds.put(R.id.llt_result_container, 9);
    }

    public CpuCoolerBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CpuCoolerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the parent's parameters: slot 3 (rlt_clean_view) is cleanView and
        // slot 4 (rlt_container) is containerLayout.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]/*AppBarLayout*/, (CollapsingToolbarLayout) bindings[2]/*CollapsingToolbarLayout*/, (CoolerView) bindings[6]/*CoolerView*/, (ImageView) bindings[5]/*ImageView*/, (LinearLayout) bindings[9]/*LinearLayout*/, (CoordinatorLayout) bindings[0]/*CoordinatorLayout*/, (RelativeLayout) bindings[3]/*RelativeLayout*/, (RelativeLayout) bindings[4]/*RelativeLayout*/, (NestedScrollView) bindings[8]/*NestedScrollView*/, (Toolbar) bindings[7]/*Toolbar*/);
        coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags under the lock only makes hasPendingBindings
        // report false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the activity's variable id; other ids return false.
        if (7 == variableId) {
            setActivity((CpuCoolerActivity) variable);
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

    public void setActivity(CpuCoolerActivity Activity) {
        // Stores the field only, without marking the binding dirty or scheduling a rebind.
        this.activity = Activity;
    }
}
