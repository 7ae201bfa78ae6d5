/*
 * Wraps one battery-state bean so it can be posted as a single event; the bean is stored as given.
 */
package com.misaza.supercleaner.event;

import com.misaza.base_module.base_class.BaseEvent;
import com.misaza.supercleaner.bean.BatteryChangedBean;

public class BatteryChangeEvent extends BaseEvent {
    public BatteryChangedBean battery;

    public BatteryChangeEvent(BatteryChangedBean bean) {
        this.battery = bean;
    }
}
