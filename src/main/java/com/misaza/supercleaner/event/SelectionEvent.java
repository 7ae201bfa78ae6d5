/*
 * Posts a single selected or unselected flag, fixed at construction and read only through
 * isSelected.
 */
package com.misaza.supercleaner.event;

import com.misaza.base_module.base_class.BaseEvent;

public class SelectionEvent extends BaseEvent {
    private boolean selected;

    public SelectionEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
