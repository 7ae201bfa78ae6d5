/*
 * Turns battery broadcasts into a BatteryChangedBean and posts it on the default EventBus inside a
 * BatteryChangeEvent. For the battery-changed action it copies voltage, health, level, scale, plug
 * type, status, technology and temperature from the intent extras and adds readable labels for
 * health, plug type and status. The low and okay actions set only the low-battery flag. A new bean
 * is built for each broadcast, so subscribers get a fresh snapshot every time, and an action
 * matching none of the three still posts a bean with no fields set here.
 */
package com.misaza.supercleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.misaza.base_module.util.Logger;
import com.misaza.supercleaner.bean.BatteryChangedBean;
import com.misaza.supercleaner.event.BatteryChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 电量变化广播接收器
 */

public class BatteryChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Created before the action check so that every branch, including an unmatched action,
        // ends in the same post below.
        BatteryChangedBean batteryChangedBean = new BatteryChangedBean();
        String action = intent.getAction();
        if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) { //系统电量变化时
            // -1 is the fallback when an extra is absent, and it flows into the bean unchanged.
            batteryChangedBean.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
            batteryChangedBean.health = health;
            // Stays empty when health matches no case, for example the -1 fallback when the extra
            // is missing.
            String healthName = "";
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    Logger.debug("未知错误");
                    healthName = "未知错误";
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    Logger.debug("很好");
                    healthName = "很好";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    Logger.debug("电池过热");
                    healthName = "电池过热";
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    Logger.debug("电池没有电");
                    healthName = "电池没有电";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    Logger.debug("电池电压过高");
                    healthName = "电池电压过高";
                    break;
                // Unspecified failure shares the unknown label but, unlike the other cases, is not
                // logged.
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthName = "未知错误";
                    break;
                case BatteryManager.BATTERY_HEALTH_COLD:
                    Logger.debug("过冷");
                    healthName = "过冷";
                    break;
            }
            batteryChangedBean.healthName = healthName;

            // Level is meaningful relative to scale: with level 45 and scale 100 the charge is
            // 45%, so the bean keeps both raw values.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);//当前电量
            Logger.debug("当前电量：" + String.valueOf(level));
            batteryChangedBean.level = level;
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);//最大电量
            Logger.debug("最大电量：" + String.valueOf(scale));
            batteryChangedBean.scale = scale;
            // Only USB and AC get a label; any other value, such as 0 when running on battery,
            // wireless, or the -1 fallback, leaves pluggedName empty.
            int plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            batteryChangedBean.plugged = plugType;
            String plugDesc = "";
            switch (plugType) {
                case BatteryManager.BATTERY_PLUGGED_USB:
                    plugDesc = "USB port";
                    break;
                case BatteryManager.BATTERY_PLUGGED_AC:
                    plugDesc = "AC charger";
                    break;
            }
            batteryChangedBean.pluggedName = plugDesc;
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            batteryChangedBean.status = status;
            String statusDesc = "";
            // Discharging and any unlisted status leave statusName empty.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    statusDesc = "未知状态";
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    statusDesc = "正在充电";
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    statusDesc = "没有充电";
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    statusDesc = "充满";
                    break;
            }
            batteryChangedBean.statusName = statusDesc;
            // getStringExtra returns null when the extra is absent, so technology may be null.
            batteryChangedBean.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            // Temperature is in tenths of a degree Celsius, so 305 means 30.5 °C; -1 when missing.
            batteryChangedBean.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        } else if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_LOW)) {
            // Low and okay broadcasts carry no readings here, so the other bean fields stay unset
            // and only this flag tells them apart.
            batteryChangedBean.isBatteryLow = true;
        } else if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_OKAY)) {
//            电池电量从低恢复到足够时
            batteryChangedBean.isBatteryLow = false;
        }
        // Posted on the broadcast thread; each subscriber's thread mode decides where it is
        // handled.
        EventBus.getDefault().post(new BatteryChangeEvent(batteryChangedBean));
    }

}
