/*
 * Binds the home fragment layout and routes four clickable rows to the fragment. mapBindings fills
 * eight slots: the ScrollView root and four LinearLayouts by their binding tags, and three views
 * by id. When the fragment changes or everything is invalidated, executeBindings binds one reused
 * listener per row to the fragment and sets it on the matching row. Each listener forwards the
 * click to one fragment method: scan, clean, junk or boost.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.fragment.HomeFragment;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids take slots 5 to 7. Slots 0 to 4 are the root and the four clickable rows, located
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boost_ll, 5);
        sViewsWithIds.put(R.id.boost, 6);
        sViewsWithIds.put(R.id.home_ad_container, 7);
    }
    // listeners
    private HomeScanListener mAndroidViewViewOnClickListener;
    /**
     * Together with the field above, this keeps one cached listener per row; this one serves
     * mboundView2 and calls clean.
     */
    private HomeCleanListener mAndroidViewViewOnClickListener1;
    /**
     * Serves mboundView3 and calls junk.
     */
    private HomeJunkListener mAndroidViewViewOnClickListener2;
    /**
     * Serves mboundView4 and calls boost.
     */
    private HomeBoostListener mAndroidViewViewOnClickListener3;
    /**
     * Bit 0x1 is raised by setFragment and 0x2 by invalidateAll.
     */
    private long dirtyFlags = -1L;
    // views
    private final ScrollView mboundView0;
    /**
     * Rows 1 to 4 are kept private and are used only as click targets in executeBindings.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;

    public HomeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.misaza.supercleaner.widget.ReleaseMemoryView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Every tag-placed view has its binding tag cleared after mapping.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings() attaches listeners even if setFragment is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so a setFragment during this pass leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read from the field outside the lock. A fragment set after this read is picked up by the
        // rebind that setFragment requests.
        com.misaza.supercleaner.view.fragment.HomeFragment fragment = mFragment;
        com.misaza.supercleaner.binding.HomeFragmentBindingImpl.HomeScanListener androidViewViewOnClickListener = null;
        com.misaza.supercleaner.binding.HomeFragmentBindingImpl.HomeCleanListener androidViewViewOnClickListener1 = null;
        com.misaza.supercleaner.binding.HomeFragmentBindingImpl.HomeJunkListener androidViewViewOnClickListener2 = null;
        com.misaza.supercleaner.binding.HomeFragmentBindingImpl.HomeBoostListener androidViewViewOnClickListener3 = null;

        // Example: setFragment on a settled binding turns 0 into 0x1, and 0x1 & 0x3 = 0x1, so all
        // four listeners are rebound to the new fragment. With flags at 0, both this block and the
        // setters below are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment all four locals stay null, so the setters below remove each
                // row's click listener.
                if (fragment != null) {
                    // read fragment::scan
                    if (mAndroidViewViewOnClickListener == null) {
                    mAndroidViewViewOnClickListener = new HomeScanListener();
                    }
                    androidViewViewOnClickListener = mAndroidViewViewOnClickListener.bind(fragment);
                    // read fragment::clean
                    if (mAndroidViewViewOnClickListener1 == null) {
                    mAndroidViewViewOnClickListener1 = new HomeCleanListener();
                    }
                    androidViewViewOnClickListener1 = mAndroidViewViewOnClickListener1.bind(fragment);
                    // read fragment::junk
                    if (mAndroidViewViewOnClickListener2 == null) {
                    mAndroidViewViewOnClickListener2 = new HomeJunkListener();
                    }
                    androidViewViewOnClickListener2 = mAndroidViewViewOnClickListener2.bind(fragment);
                    // read fragment::boost
                    if (mAndroidViewViewOnClickListener3 == null) {
                    mAndroidViewViewOnClickListener3 = new HomeBoostListener();
                    }
                    androidViewViewOnClickListener3 = mAndroidViewViewOnClickListener3.bind(fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Rows map to listeners in order: row 1 scan, row 2 clean, row 3 junk, row 4 boost.
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener1);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListener2);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListener3);
        }
    }
    // Listener Stub Implementations
    public static class HomeScanListener implements android.view.View.OnClickListener{
        private com.misaza.supercleaner.view.fragment.HomeFragment value;
        /**
         * Returns null for a null fragment so no listener is installed; otherwise returns itself,
         * now bound to the new fragment.
         */
        public HomeScanListener bind(com.misaza.supercleaner.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked row to the fragment bound in the most recent executeBindings
            // pass.
            this.value.scan(arg0);
        }
    }
    public static class HomeCleanListener implements android.view.View.OnClickListener{
        private com.misaza.supercleaner.view.fragment.HomeFragment value;
        public HomeCleanListener bind(com.misaza.supercleaner.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clean(arg0);
        }
    }
    public static class HomeJunkListener implements android.view.View.OnClickListener{
        private com.misaza.supercleaner.view.fragment.HomeFragment value;
        public HomeJunkListener bind(com.misaza.supercleaner.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.junk(arg0);
        }
    }
    public static class HomeBoostListener implements android.view.View.OnClickListener{
        private com.misaza.supercleaner.view.fragment.HomeFragment value;
        public HomeBoostListener bind(com.misaza.supercleaner.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.boost(arg0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setFragment
        // or invalidateAll.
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
        // Only id 8 is recognised, the same id that setFragment passes to notifyPropertyChanged.
        if (8 == variableId) {
            setFragment((com.misaza.supercleaner.view.fragment.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone already satisfies the 0x3 mask in executeBindings().
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setFragment(HomeFragment Fragment) {
        // Stored before the flag is raised, so the next executeBindings() sees the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks that variable 8 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
