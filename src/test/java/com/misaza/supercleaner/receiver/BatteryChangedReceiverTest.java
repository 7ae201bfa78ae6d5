/*
 * Feeds battery intents straight to the receiver and reads the bean it posts on the default
 * EventBus. The test registers itself as a subscriber before each test and unregisters after, and
 * keeps the last bean received. The assertions cover which health, plug and status values get
 * names, the level when none is sent, and the low-battery flag.
 */
package com.misaza.supercleaner.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import com.misaza.supercleaner.bean.BatteryChangedBean;
import com.misaza.supercleaner.event.BatteryChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryChangedReceiverTest {
    /**
     * Holds the bean from the last event; a receive call returns it once onReceive is done.
     */
    private BatteryChangedBean battery;

    @Subscribe
    public void onBattery(BatteryChangeEvent event) {
        battery = event.battery;
    }

    @Before
    public void register() {
        // Unregistering after each test keeps an old test instance from getting events meant for
        // the next one.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private BatteryChangedBean receive(Intent intent) {
        // EventBus's default mode delivers on the posting thread before post returns, so the field
        // is already set when read.
        new BatteryChangedReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        return battery;
    }

    private BatteryChangedBean changed(int health, int plugged, int status) {
        return receive(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    @Test
    public void healthPlugAndStatusAreNamedOnlyForTheirKnownValuesAndLowIsFlagged() {
        BatteryChangedBean bean = changed(BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_STATUS_CHARGING);
        // Health and status get the receiver's own Chinese labels, while plug types get English
        // ones.
        assertEquals("电池过热", bean.healthName);
        assertEquals("USB port", bean.pluggedName);
        assertEquals("正在充电", bean.statusName);
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, bean.status);

        bean = changed(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_STATUS_FULL);
        assertEquals("未知错误", bean.healthName);
        assertEquals("AC charger", bean.pluggedName);
        assertEquals("充满", bean.statusName);

        // Health 99, wireless charging and discharging all map to "", so only the listed values
        // get a name; with no level extra sent, level is -1.
        bean = changed(99, BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("", bean.healthName);
        assertEquals("", bean.pluggedName);
        assertEquals("", bean.statusName);
        assertEquals(-1, bean.level);

        // A battery-low intent on its own sets isBatteryLow.
        assertTrue(receive(new Intent(Intent.ACTION_BATTERY_LOW)).isBatteryLow);
    }
}
