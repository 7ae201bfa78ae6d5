/*
 * Holds one installed app's package details, sizes and lock settings as a plain bean with a getter
 * and setter per field. The full constructor fills every field at once in column order, while the
 * empty one leaves each field at its Java default. Only getIconDrawable does work: it looks the
 * icon up through SystemUtils by the stored package name.
 */
package com.misaza.supercleaner.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.misaza.supercleaner.util.SystemUtils;

/**
 * A row of table APP_INFO_ENTITY: an installed app and its lock state. The fields follow the
 * column order of AppInfoEntityDao.
 */
public class AppInfoEntity {
    /**
     * Boxed Long, so it can be null; the empty constructor leaves it null.
     */
    private Long id;
    private String appName;
    /**
     * Key used by getIconDrawable; null until set when built by the empty constructor.
     */
    private String packName;
    private String version;
    private long pkgSize;
    private int uid;
    private long cacheSize;
    private long codeSize;
    private long dataSize;
    private String dataDir;
    private boolean isInstall;
    private String fileName;
    private boolean inRom;
    private boolean userApp;
    private boolean isLocked;
    private boolean isSetLock;
    /**
     * Its unit is not fixed by this class; it is stored and returned as given.
     */
    private long lockTime;

    public AppInfoEntity() {
    }

    /**
     * Parameters follow field order. Six long and five boolean parameters sit side by side, so
     * swapped arguments of the same type still compile and silently fill the wrong field.
     */
    public AppInfoEntity(Long id, String appName, String packName, String version, long pkgSize, int uid, long cacheSize, long codeSize, long dataSize, String dataDir, boolean isInstall, String fileName, boolean inRom, boolean userApp, boolean isLocked, boolean isSetLock, long lockTime) {
        this.id = id;
        this.appName = appName;
        this.packName = packName;
        this.version = version;
        this.pkgSize = pkgSize;
        this.uid = uid;
        this.cacheSize = cacheSize;
        this.codeSize = codeSize;
        this.dataSize = dataSize;
        this.dataDir = dataDir;
        this.isInstall = isInstall;
        this.fileName = fileName;
        this.inRom = inRom;
        this.userApp = userApp;
        this.isLocked = isLocked;
        this.isSetLock = isSetLock;
        this.lockTime = lockTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Boolean accessors use the get prefix, not is, so callers use these names.
     */
    public boolean getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getInRom() {
        return inRom;
    }

    public void setInRom(boolean inRom) {
        this.inRom = inRom;
    }

    public boolean getUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean getIsSetLock() {
        return isSetLock;
    }

    public void setIsSetLock(boolean isSetLock) {
        this.isSetLock = isSetLock;
    }

    public long getLockTime() {
        return lockTime;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    /**
     * The installed app's icon, or null when the package is gone. Not stored.
     */
    public Drawable getIconDrawable(Context context) {
        // Looked up on each call; the entity keeps no icon field, so repeated calls repeat the
        // lookup.
        return SystemUtils.getAppIcon(context, packName);
    }
}
