/*
 * Connects the layout used with BigFilesCleanActivity to that activity, so a tap on the clean view
 * calls the activity's clean method. The public constructor has ViewDataBinding collect the views
 * into an indexed array, and the private one casts each slot into the parent's fields. setActivity
 * raises a dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * this object's lock and installs or removes one reused click listener.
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
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.BigFilesCleanActivity;
import com.misaza.supercleaner.widget.CleanProgressView;

/**
 * 大文件清理
 * <p>
 * DataBinding 类--添加binding数据源（已设置The variable name与The variable type）
 */
public class BigFilesCleanBinding extends AbstractBigFilesCleanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 2 to 8. Slot 0 (the coordinator) and slot 1 (the clean view)
     * are not listed; they are found by their tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new activity and bit 2 the first full bind. The constructor's invalidateAll()
     * replaces the -1 start value with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.clean_progress_view, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.sv_cache, 6);
        sViewsWithIds.put(R.id.llt_big_files, 7);
        sViewsWithIds.put(R.id.llt_resul_container, 8);
    }

    private BigFilesCleanClickListener clickListener;

    public BigFilesCleanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BigFilesCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects at that parameter position; for
        // example, slot 7 (llt_big_files) becomes fileContainer and slot 8 becomes
        // resultContainer.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2]/*appBarLayout*/, (TextView) bindings[1]/*cleanLayout*/, (CleanProgressView) bindings[4]/*progressView*/, (CollapsingToolbarLayout) bindings[3]/*collapsingToolbarLayout*/, (LinearLayout) bindings[7]/*fileContainer*/, (LinearLayout) bindings[8]/*resultContainer*/, (CoordinatorLayout) bindings[0]/*coordinator*/, (NestedScrollView) bindings[6]/*scrollView*/, (Toolbar) bindings[5]/*toolbar*/);
        cleanLayout.setTag(null);
        coordinator.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and schedules the first pass, so the click listener is set, to null
        // while there is no activity, even if setActivity never runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setActivity during this pass sets a
        // new bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BigFilesCleanActivity activity = this.activity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 3 covers bit 1 (new activity) and bit 2 (full bind); for example, flags 2 with the
        // activity still null yields a null listener.
        if ((dirtyFlags & 3) != 0) {
            if (activity != null) {
                // Created once and then re-pointed at the current activity on each pass.
                if (clickListener == null) {
                    clickListener = new BigFilesCleanClickListener();
                }
                androidViewViewOnClickListener = clickListener.setActivity(activity);
            } else {
                androidViewViewOnClickListener = null;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.cleanLayout.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setActivity or invalidateAll until the next executeBindings clears the
            // flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the activity's variable id; any other id changes nothing and returns false.
        if (6 == variableId) {
            setActivity((BigFilesCleanActivity) variable);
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
     * The field is written before bit 1 is raised, so the pass scheduled below reads the new
     * activity; id 6 is announced to property callbacks.
     */
    public void setActivity(BigFilesCleanActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static class BigFilesCleanClickListener implements View.OnClickListener {
        private BigFilesCleanActivity activity;

        public BigFilesCleanClickListener setActivity(BigFilesCleanActivity activity) {
            this.activity = activity;
            // A null result lets executeBindings clear the view's listener instead of installing
            // one that would call through a null activity.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.clean(arg0);
        }
    }
}
