/*
 * Binds the app lock layout and wires its search button to the activity. setVariable stores the
 * activity, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, then, if either is set, installs a click listener that
 * calls searchApps on the activity held at that moment.
 */
package app.shared.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.AppLockActivity;

/**
 * Binding of the app lock screen: toolbar, tabs and pager; the search button (binding_1) calls
 * the activity's searchApps once variable 11 holds it.
 */
public class AppLockActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final View mboundView1;
    private AppLockActivity mActivity;
    private long dirtyFlags = -1L;

    public AppLockActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the tagged button view, and 2 to 4 the toolbar, tabs and
        // pager found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppLockActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.mboundView1 = (View) bindings[1];
        // Clears the tag by which mapBindings found this view.
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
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
            // Copying and then zeroing inside the lock means a setVariable arriving during the
            // update sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AppLockActivity activity = mActivity;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no activity set, the listener is removed; for example setVariable(11, null)
            // sets bit 0x1, so the next pass clears the click handler.
            mboundView1.setOnClickListener(activity == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.searchApps(v);
                }
            });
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
        if (11 != variableId) {
            return false;
        }
        mActivity = (AppLockActivity) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
