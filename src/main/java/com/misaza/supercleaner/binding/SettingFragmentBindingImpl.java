/*
 * Connects the settings layout to a SettingFragment so that each of five option texts forwards its
 * clicks to a matching fragment method. The public constructor has ViewDataBinding collect eleven
 * views by slot; five go to the parent's fields, and the root plus the five option texts stay
 * private here. setFragment stores the fragment in mFragment, raises bit 1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock. When bit 1 or 2 is set, it
 * points five reused listener objects at the fragment, or clears all five listeners if the
 * fragment is null.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.fragment.SettingFragment;

public class SettingFragmentBindingImpl extends SettingFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 6 to 10; slots 0 to 5, the root and the five option texts, are found by their
     * tags and held in the private fields below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new fragment and bit 2 the first full bind. invalidateAll() in the constructor
     * replaces the -1 start value with 2.
     */
    private long dirtyFlags = -1L;
    /**
     * Kept private; this class reads them only to clear tags and attach listeners.
     */
    private final RelativeLayout rootLayout;
    private final TextView firstOptionText;
    private final TextView secondOptionText;
    private final TextView thirdOptionText;
    private final TextView fourthOptionText;
    private final TextView fifthOptionText;

    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.app_name_tv, 8);
        sViewsWithIds.put(R.id.button_layout, 9);
        sViewsWithIds.put(R.id.copy_right_tv, 10);
    }

    public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's five view parameters take slots 8, 9, 10, 7 and 6 in that order, so
        // app_name_tv comes first and title last.
        super(bindingComponent, root, 0, (TextView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (ImageView) bindings[7], (TextView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot n holds the n-th option text for n from 1 to 5; each tag is cleared once the view
        // is cast.
        this.firstOptionText = (TextView) bindings[1];
        this.firstOptionText.setTag(null);
        this.secondOptionText = (TextView) bindings[2];
        this.secondOptionText.setTag(null);
        this.thirdOptionText = (TextView) bindings[3];
        this.thirdOptionText.setTag(null);
        this.fourthOptionText = (TextView) bindings[4];
        this.fourthOptionText.setTag(null);
        this.fifthOptionText = (TextView) bindings[5];
        this.fifthOptionText.setTag(null);
        setRootTag(root);
        // Flags become 2 and a first pass is scheduled, which sets all five listeners to null
        // until a fragment is set.
        invalidateAll();
    }

    /**
     * One listener per option, created on the first pass that has a non-null fragment and
     * re-pointed on later passes.
     */
    private FirstOptionClickListener firstOptionListener;
    private FifthOptionClickListener fifthOptionListener;
    private FourthOptionClickListener fourthOptionListener;
    private ThirdOptionClickListener thirdOptionListener;
    private SecondOptionClickListener secondOptionListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps a setFragment made during this pass from being
        // lost: it sets a new bit, and a later pass handles it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingFragment fragment = this.mFragment;
        android.view.View.OnClickListener androidViewViewOnClickListenerFirstOption = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerFifthOption = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerFourthOption = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerThirdOption = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerSecondOption = null;

        // Mask 3 takes bit 1 (new fragment) or bit 2 (full bind); for example, flags 3, when
        // setFragment(f) follows construction before the first pass, refreshes all five listeners
        // once.
        if ((dirtyFlags & 3) != 0) {
            if (fragment != null) {

                if (firstOptionListener == null) {
                    firstOptionListener = new FirstOptionClickListener();
                }
                androidViewViewOnClickListenerFirstOption = firstOptionListener.setFragment(fragment);

                if (fifthOptionListener == null) {
                    fifthOptionListener = new FifthOptionClickListener();
                }
                androidViewViewOnClickListenerFifthOption = fifthOptionListener.setFragment(fragment);

                if (fourthOptionListener == null) {
                    fourthOptionListener = new FourthOptionClickListener();
                }
                androidViewViewOnClickListenerFourthOption = fourthOptionListener.setFragment(fragment);

                if (thirdOptionListener == null) {
                    thirdOptionListener = new ThirdOptionClickListener();
                }
                androidViewViewOnClickListenerThirdOption = thirdOptionListener.setFragment(fragment);

                if (secondOptionListener == null) {
                    secondOptionListener = new SecondOptionClickListener();
                }
                androidViewViewOnClickListenerSecondOption = secondOptionListener.setFragment(fragment);
            } else {
                androidViewViewOnClickListenerFirstOption = null;
                androidViewViewOnClickListenerFifthOption = null;
                androidViewViewOnClickListenerFourthOption = null;
                androidViewViewOnClickListenerThirdOption = null;
                androidViewViewOnClickListenerSecondOption = null;
            }
        }
        // Each text gets the listener of the same ordinal, though the block above builds them in a
        // different order.
        if ((dirtyFlags & 3) != 0) {
            this.firstOptionText.setOnClickListener(androidViewViewOnClickListenerFirstOption);
            this.secondOptionText.setOnClickListener(androidViewViewOnClickListenerSecondOption);
            this.thirdOptionText.setOnClickListener(androidViewViewOnClickListenerThirdOption);
            this.fourthOptionText.setOnClickListener(androidViewViewOnClickListenerFourthOption);
            this.fifthOptionText.setOnClickListener(androidViewViewOnClickListenerFifthOption);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the bits set by invalidateAll or setFragment.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the fragment's variable id; other ids return false and change nothing.
        if (16 == variableId) {
            setFragment((SettingFragment) variable);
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
     * mFragment is written before bit 1 is set, so the scheduled pass reads it; id 16 is then
     * announced to property callbacks.
     */
    public void setFragment(SettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bound to the second option text; passes the clicked view to onSecondOptionClick.
     */
    public static class SecondOptionClickListener implements android.view.View.OnClickListener {
        private SettingFragment fragment;

        public SecondOptionClickListener setFragment(SettingFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the caller leave the view with no listener
            // rather than one that would call through null.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onSecondOptionClick(arg0);
        }
    }

    /**
     * Bound to the third option text; calls onThirdOptionClick with the clicked view.
     */
    public static class ThirdOptionClickListener implements android.view.View.OnClickListener {
        private SettingFragment fragment;

        public ThirdOptionClickListener setFragment(SettingFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onThirdOptionClick(arg0);
        }
    }

    /**
     * Bound to the fourth option text and forwards to onFourthOptionClick.
     */
    public static class FourthOptionClickListener implements android.view.View.OnClickListener {
        private SettingFragment fragment;

        public FourthOptionClickListener setFragment(SettingFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onFourthOptionClick(arg0);
        }
    }

    /**
     * Bound to the fifth option text and forwards to onFifthOptionClick.
     */
    public static class FifthOptionClickListener implements android.view.View.OnClickListener {
        private SettingFragment fragment;

        public FifthOptionClickListener setFragment(SettingFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onFifthOptionClick(arg0);
        }
    }

    /**
     * Bound to the first option text and forwards to onFirstOptionClick.
     */
    public static class FirstOptionClickListener implements android.view.View.OnClickListener {
        private SettingFragment fragment;

        public FirstOptionClickListener setFragment(SettingFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onFirstOptionClick(arg0);
        }
    }
}
