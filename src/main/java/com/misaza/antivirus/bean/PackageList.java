package com.misaza.antivirus.bean;

import java.util.List;
import java.util.Map;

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
        /** Engine name to its verdict on this package, as the details page lists them. */
        private Map<String, String> verdicts;

        public String getName() {
            return name;
        }

        public Map<String, String> getVerdicts() {
            return verdicts;
        }
    }
}
