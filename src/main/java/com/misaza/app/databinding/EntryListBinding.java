/*
 * Maps the root and count entry views, then wires their clicks whenever bindings run. The
 * constructor marks everything dirty, setVariable stores the host and sets bit 0x1, and
 * executeBindings consumes the flags and sets or clears this object as each entry's click
 * listener. Subclasses tell in onClick which entry was tapped.
 */
package com.misaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the bindings of a page of entries (binding_1 to binding_N, no ids; N may be 0): once
 * the variable holds the host, each entry's click reaches onClick, which calls the host's handler.
 */
public abstract class EntryListBinding<H> extends ViewDataBinding implements View.OnClickListener {

    protected final View[] entries;
    private final int variableId;
    protected H host;
    /**
     * The -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    protected EntryListBinding(DataBindingComponent bindingComponent, View root, int count, int variableId) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root and slots 1 to count hold the entries, hence count + 1 places. For
        // example, count 4 needs 5 slots.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, count + 1, null, null);
        this.variableId = variableId;
        entries = new View[count];
        for (int i = 0; i < count; i++) {
            entries[i] = (View) bindings[i + 1];
            entries[i].setTag(null);
        }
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
        // 0x3 covers both the host bit and the invalidateAll bit. With a null host the listeners
        // are removed, so onClick cannot run without a host.
        if ((dirtyFlags & 0x3L) != 0) {
            for (View entry : entries) {
                entry.setOnClickListener(host == null ? null : this);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused, so only the id the subclass passed (37 for the me tab)
        // sets the host.
        if (this.variableId != variableId) {
            return false;
        }
        host = (H) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(variableId);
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
