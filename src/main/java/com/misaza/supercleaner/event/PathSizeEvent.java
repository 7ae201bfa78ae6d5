/*
 * Pairs a path string with a long size so one measured size can be posted as a single event.
 */
package com.misaza.supercleaner.event;

import com.misaza.base_module.base_class.BaseEvent;

public class PathSizeEvent extends BaseEvent {
    public String path;
    public long size;

    public PathSizeEvent(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
