/*
 * Holds one row of the CACHE table as CacheDao reads and writes it. cacheId is the row key stored
 * in _id, while id is a separate nullable column with no key role. The Long and String fields may
 * be null; advice and reg are ints stored in NOT NULL columns.
 */
package com.misaza.supercleaner.entity;

public class Cache {
    public Long cacheId;
    public Long id;
    public String pkgname;
    public String apkname;
    public String type;
    public String path;
    public int advice;
    public int reg;

    public Long getCacheId() {
        return cacheId;
    }

    public void setCacheId(Long cacheId) {
        this.cacheId = cacheId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getApkname() {
        return apkname;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getAdvice() {
        return advice;
    }

    public void setAdvice(int advice) {
        this.advice = advice;
    }

    public int getReg() {
        return reg;
    }

    public void setReg(int reg) {
        this.reg = reg;
    }

    /**
     * Parameters follow CacheDao's column order, because its readEntity passes the values by
     * position.
     */
    public Cache(Long cacheId, Long id, String pkgname, String apkname, String type, String path, int advice, int reg) {
        this.cacheId = cacheId;
        this.id = id;
        this.pkgname = pkgname;
        this.apkname = apkname;
        this.type = type;
        this.path = path;
        this.advice = advice;
        this.reg = reg;
    }

    /**
     * Starts empty, with references null and ints 0, to be filled through the setters.
     */
    public Cache() {
    }
}
