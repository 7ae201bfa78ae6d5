package com.demo.kuky.thirdadpart.entities;

/**
 * One platform's unit of an ad position. quantity is its weight in the draw; splash_bottom_space
 * is the height, in dp, left below a splash ad. Gson fills the fields by name.
 */
public final class AdUnit {
    private String platform;
    private String ad_unit_id;
    private int quantity;
    private Integer splash_bottom_space;

    public String getPlatform() {
        return platform;
    }

    public String getAd_unit_id() {
        return ad_unit_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public Integer getSplash_bottom_space() {
        return splash_bottom_space;
    }

    /**
     * The unit id as a number, for the SDKs that take a numeric position id.
     */
    public long getNumPosId() {
        return Long.parseLong(ad_unit_id.trim());
    }
}
