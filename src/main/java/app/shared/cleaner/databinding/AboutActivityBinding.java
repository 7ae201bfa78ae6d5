/*
 * Binds the about screen's layout: the constructor maps two view slots, the root and the toolbar
 * found by id, then marks the binding dirty and asks for a rebind. There are no bound expressions,
 * so executeBindings only clears the dirty flags, and the stored activity variable is not read in
 * this class.
 */
package app.shared.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.AboutActivity;

/**
 * Binding of the about screen: its toolbar; variable 39 holds the activity.
 */
public class AboutActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    public final Toolbar toolbar;
    private AboutActivity mActivity;
    private long dirtyFlags = -1L;

    public AboutActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the slot count: slot 0 is the root and slot 1 the toolbar, matching the index
        // given to it in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AboutActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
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
        synchronized(this) {
            dirtyFlags = 0;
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (39 != variableId) {
            return false;
        }
        mActivity = (AboutActivity) variable;
        // No dirty bit is set here, because executeBindings has nothing to update from the
        // activity.
        notifyPropertyChanged(39);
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
