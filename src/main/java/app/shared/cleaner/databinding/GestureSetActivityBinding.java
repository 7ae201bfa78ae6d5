/*
 * Binds the pattern set-up layout: the toolbar, hint text, pattern view and reset text are all
 * found by id, so unlike the app lock binding there is no tagged view. setVariable(42, activity)
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2; executeBindings takes and
 * clears the bits under the lock and, if either was set, gives the reset text a listener that
 * calls resetGesture.
 */
package app.shared.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.GestureSetActivity;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

/**
 * Binding of the pattern set-up screen: toolbar, hint, pattern view and the reset button, which
 * calls the activity's resetGesture once variable 42 holds it.
 */
public class GestureSetActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.lock_pattern_view, 3);
        sViewsWithIds.put(R.id.reset_view, 4);
    }
    public final Toolbar toolbar;
    public final TextView hintText;
    public final LockPatternView lockPatternView;
    public final TextView resetView;
    private GestureSetActivity mActivity;
    private long dirtyFlags = -1L;

    public GestureSetActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, and 1 to 4 are the id-mapped views in the order of
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GestureSetActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.hintText = (TextView) bindings[2];
        this.lockPatternView = (LockPatternView) bindings[3];
        this.resetView = (TextView) bindings[4];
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
            dirtyFlags = this.dirtyFlags;
            // Zeroing here makes hasPendingBindings false until the next setVariable or
            // invalidateAll.
            this.dirtyFlags = 0;
        }
        final GestureSetActivity activity = mActivity;
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after construction the flags are 0x2, so the first pass runs this; with
            // no activity yet set it installs a null listener, and the later setVariable sets 0x1
            // to install the real one.
            resetView.setOnClickListener(activity == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.resetGesture(v);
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
        // Only id 42 is accepted; any other id returns false and changes nothing.
        if (42 != variableId) {
            return false;
        }
        mActivity = (GestureSetActivity) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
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
