/*
 * Binds the app-management layout. mapBindings collects four views; three go to the parent's
 * fields and the CoordinatorLayout root is kept here. The dirty-flag long goes from -1 to 0x2 in
 * the constructor and back to 0 in executeBindings, and hasPendingBindings reports whether it is
 * non-zero. All three of those steps take the same lock.
 */
package com.misaza.supercleaner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.AppManageActivity;

public class AppManageActivityBindingImpl extends AppManageActivityBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 3; slot 0, the root, is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.app_manage_tab, 2);
        sViewsWithIds.put(R.id.app_manage_vp, 3);
    }
    private long dirtyFlags = -1L;
    // views
    private final CoordinatorLayout mboundView0;

    public AppManageActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root slot plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppManageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing inside the same lock that invalidateAll uses keeps the two writes from
        // interleaving.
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
        // Only variable id 3 is accepted. The cast is unchecked, so an object of the wrong type
        // throws ClassCastException.
        if (3 == variableId) {
            setActivity((AppManageActivity) variable);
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

    public void setActivity(AppManageActivity Activity) {
        // Stored only. No flag is raised and no requestRebind() call follows.
        this.mActivity = Activity;
    }

}
