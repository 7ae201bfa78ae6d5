package com.demo.kuky.thirdadpart.entities;

import java.util.List;

/**
 * One ad position of the ad params: how often it may show a day (max) and its units. Gson fills
 * the fields by name.
 */
public final class AdEntity {
    private String position;
    private int max;
    private List<AdUnit> units;

    public String getPosition() {
        return position;
    }

    public int getMax() {
        return max;
    }

    public List<AdUnit> getUnits() {
        return units;
    }
}
