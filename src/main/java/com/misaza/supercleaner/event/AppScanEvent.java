/*
 * Carries app-scan progress on the event bus: the running count and total, a finished flag, the
 * app just scanned while the scan runs, and the user and system app lists once it ends.
 */
package com.misaza.supercleaner.event;

import com.misaza.base_module.base_class.BaseEvent;
import com.misaza.supercleaner.bean.AppInfo;

import java.util.List;

public class AppScanEvent extends BaseEvent {
    public int progress;
    public int total;
    public boolean finished;
    /**
     * Left null by the constructor; the poster assigns it after construction when a single app
     * goes with the event.
     */
    public AppInfo app;
    /**
     * Both lists stay null unless the setters are called, which happens only for the finished
     * event in the shown tasks.
     */
    List<AppInfo> systemApps;
    List<AppInfo> userApps;

    public AppScanEvent(int progress, int total, boolean finished) {
        this.progress = progress;
        this.total = total;
        this.finished = finished;
    }

    public List<AppInfo> getSystemApps() {
        return systemApps;
    }

    public List<AppInfo> getUserApps() {
        return userApps;
    }

    public void setSystemApps(List<AppInfo> systemApps) {
        this.systemApps = systemApps;
    }

    public void setUserApps(List<AppInfo> userApps) {
        this.userApps = userApps;
    }
}
