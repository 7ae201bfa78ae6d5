/*
 * Posts whether a scan is in progress; the flag is fixed at construction and read only through
 * isScanning.
 */
package com.misaza.supercleaner.event;

import com.misaza.base_module.base_class.BaseEvent;

public class ScanStateEvent extends BaseEvent {
    private boolean scanning;

    public ScanStateEvent(boolean scanning) {
        this.scanning = scanning;
    }

    public boolean isScanning() {
        return scanning;
    }

}
