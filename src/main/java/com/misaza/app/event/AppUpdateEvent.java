package com.misaza.app.event;

import com.misaza.base_module.base_class.BaseEvent;

/**
 * Posted when the app table has been synced with the installed packages.
 */
public class AppUpdateEvent extends BaseEvent {
    private boolean updated;

    public AppUpdateEvent(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }
}
