/*
 * Writes a VirusEntity's app name into appNameText of one item layout that also exposes an icon, a
 * progress bar and an uninstall button as plain fields. setEntity marks bit 1 and requests a
 * rebind. executeBindings snapshots and zeroes the flags under the lock and, when bit 1 or 2 was
 * set, writes the name, which is null for a null entity.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.VirusEntity;

public class VirusItemBinding extends AbstractVirusItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 4; slot 0 (the card) and slot 1 (the name text) are reached by their
     * tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1 until invalidateAll() sets 2; bit 1 marks a new entity.
     */
    private long dirtyFlags = -1l;
    private final CardView cardView;

    static {
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.uninstall, 4);
    }

    public VirusItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VirusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]/*appIcon*/, (ProgressBar) bindings[3]/*progressBar*/, (ImageButton) bindings[4]/*uninstallButton*/, (TextView) bindings[1]/*appNameText*/);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.appNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock lets a setEntity made during this pass set a fresh bit
        // for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VirusEntity entity = this.entity;
        String entityAppName = null;

        if ((dirtyFlags & 3) != 0) {

            if (entity != null) {
                entityAppName = entity.getAppName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, entityAppName);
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
        // 18 is the entity's variable id; any other id returns false.
        if (18 == variableId) {
            setEntity((VirusEntity) variable);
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
     * Stores the entity, then marks it dirty, notifies id 18 and schedules a rebind.
     */
    public void setEntity(VirusEntity Entity) {
        this.entity = Entity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
