package com.misaza.supercleaner.bean;

/**
 * One battery snapshot as BatteryChangedReceiver reads it from a broadcast.
 */
public class BatteryChangedBean {
    public int voltage;
    public int health;
    public String healthName;
    public int level;
    public int scale;
    public int plugged;
    public String pluggedName;
    public int status;
    public String statusName;
    public String technology;
    public int temperature;
    public boolean isBatteryLow;
}
