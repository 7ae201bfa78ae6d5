/*
 * Binds the pattern check layout and only exposes its views: the toolbar, app icon, app name and
 * pattern view, each found by id in slots 1 to 4 of a five-slot map. The binding holds no
 * variables, so setVariable rejects every id and executeBindings only resets the dirty flags that
 * invalidateAll raised; the icon and name are not filled in by this binding.
 */
package app.shared.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

/**
 * Binding of the pattern check screen: toolbar, the locked app's icon and name, pattern view.
 */
public class GestureVerifyActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.app_name, 3);
        sViewsWithIds.put(R.id.lock_pattern_view, 4);
    }
    public final Toolbar toolbar;
    public final ImageView appIcon;
    public final TextView appName;
    public final LockPatternView lockPatternView;
    private long dirtyFlags = -1L;

    public GestureVerifyActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GestureVerifyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.appIcon = (ImageView) bindings[2];
        this.appName = (TextView) bindings[3];
        this.lockPatternView = (LockPatternView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 0x2 and requests a rebind, so hasPendingBindings is true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only marks the binding clean.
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
        // Returning false for every id tells the caller that no variable was taken, whatever is
        // passed.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
