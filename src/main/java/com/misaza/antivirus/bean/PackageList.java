package com.misaza.antivirus.bean;

import java.util.List;

/**
 * The known-threat list: one entry per package name. Gson fills the fields by name.
 */
public class PackageList {
    private List<PackageData> packages;

    public List<PackageData> getPackages() {
        return packages;
    }

    public static class PackageData {
        private String name;

        public String getName() {
            return name;
        }
    }
}
