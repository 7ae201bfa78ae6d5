/*
 * Binds the feedback layout, exposing the toolbar and the text box and routing the submit button's
 * clicks to the activity. Dirty bit 0x1 marks a new activity from setVariable and bit 0x2 a full
 * invalidation; executeBindings reads and clears them together under the lock and, if either was
 * set, replaces the button's listener. The text box is only exposed as a field; no expression
 * writes to it.
 */
package app.shared.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.FeedbackActivity;

/**
 * Binding of the feedback screen: toolbar and text box; the submit button (binding_1) calls the
 * activity's submit once variable 31 holds it.
 */
public class FeedbackActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.feedback_content, 3);
    }
    public final Toolbar toolbar;
    public final EditText feedbackContent;
    private final View mboundView1;
    private FeedbackActivity mActivity;
    private long dirtyFlags = -1L;

    public FeedbackActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the tagged submit view at 1, the toolbar at 2 and the text
        // box at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedbackActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[2];
        this.feedbackContent = (EditText) bindings[3];
        this.mboundView1 = (View) bindings[1];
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final FeedbackActivity activity = mActivity;
        // Mask 0x3 covers both bits, so the listener is rebuilt after invalidateAll and after a
        // new activity alike; with neither set it stays as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener calls submit on the activity captured in this pass; a null activity
            // leaves the button with no listener.
            mboundView1.setOnClickListener(activity == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.submit(v);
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
        if (31 != variableId) {
            return false;
        }
        mActivity = (FeedbackActivity) variable;
        // The bit is set inside the same lock executeBindings holds, so the update cannot slip
        // between its read and its reset.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
