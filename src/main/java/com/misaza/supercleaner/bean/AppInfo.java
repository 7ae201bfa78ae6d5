/*
 * Holds one app or package entry as plain mutable data: icon, label, package name, version, uid,
 * sizes, data directory and two flags. The private fields go through getter and setter pairs that
 * store values as given and check nothing. The last three fields are public with no accessors.
 * Every field starts as null, 0 or false until a scan sets it.
 */
package com.misaza.supercleaner.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * An installed app or an APK file, with its sizes in bytes as the scans find them.
 */
public class AppInfo {
    private Drawable appIcon;
    private String appName;
    private String packName;
    private String version;
    /**
     * The size fields are independent byte counts; nothing here derives pkgSize from the code,
     * data and cache sizes or checks that they agree.
     */
    private long pkgSize;
    private int uid;
    private long cacheSize;
    private long codeSize;
    private long dataSize;
    private String dataDir;
    private boolean inRom;
    private boolean userApp;
    /**
     * Read and written directly by callers; classList stays null until something assigns a list.
     */
    public String fileName;
    public boolean isInstall;
    public List<String> classList;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public long getDataSize() {
        return dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public String getDataDir() {
        return dataDir;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public boolean isInRom() {
        return inRom;
    }

    public void setInRom(boolean inRom) {
        this.inRom = inRom;
    }

    public boolean isUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }
}
