/*
 * Plain data holder for one app's stored scan result. It is filled through the full constructor or
 * the setters and read back through the getters.
 */
package com.misaza.supercleaner.entity;

/**
 * A row of table VIRUS_ENTITY: one app's scan result (result is a JSON object of engine to
 * verdict). The fields follow the column order of VirusEntityDao.
 */
public class VirusEntity {
    /**
     * Null until the row is stored; checkApp copies an earlier row's id here so that update
     * overwrites that row.
     */
    private Long id;
    private String apkSource;
    /**
     * Lower-case hex SHA-1 of the file at apkSource, or null when that file could not be read.
     */
    private String apkShaHash;
    /**
     * Set from the list of known package names, a lookup apart from the one that fills result, so
     * the two need not agree.
     */
    private boolean isVirus;
    private String result;
    private String pkgName;
    private String appName;
    /**
     * checkApp writes true here for every record it stores.
     */
    private boolean hasUploadShaHash;

    public VirusEntity() {
    }

    public VirusEntity(Long id, String apkSource, String apkShaHash, boolean isVirus, String result, String pkgName, String appName, boolean hasUploadShaHash) {
        this.id = id;
        this.apkSource = apkSource;
        this.apkShaHash = apkShaHash;
        this.isVirus = isVirus;
        this.result = result;
        this.pkgName = pkgName;
        this.appName = appName;
        this.hasUploadShaHash = hasUploadShaHash;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApkSource() {
        return apkSource;
    }

    public void setApkSource(String apkSource) {
        this.apkSource = apkSource;
    }

    public String getApkShaHash() {
        return apkShaHash;
    }

    public void setApkShaHash(String apkShaHash) {
        this.apkShaHash = apkShaHash;
    }

    public boolean getIsVirus() {
        return isVirus;
    }

    public void setIsVirus(boolean isVirus) {
        this.isVirus = isVirus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean getHasUploadShaHash() {
        return hasUploadShaHash;
    }

    public void setHasUploadShaHash(boolean hasUploadShaHash) {
        this.hasUploadShaHash = hasUploadShaHash;
    }
}
