/*
 * Thin wrappers over Android system services. They read free memory from ActivityManager and total
 * memory from the first line of /proc/meminfo. They look up icons and APK archive info through
 * PackageManager, test package flags to class an app as system, updated-system or pure user, and
 * launch the system uninstall screen. Lookup failures are printed and returned as null or 0 rather
 * than thrown.
 */
package com.misaza.supercleaner.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.misaza.base_module.util.Logger;

import java.io.BufferedReader;
import java.io.FileReader;

public  class SystemUtils {

    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is reported in bytes.
        return memoryInfo.availMem;
    }

    /**
     * Returns null when the package is not installed or its info has no application entry.
     */
    public static Drawable getAppIcon(Context cxt,String pkgName) {
        int flags = PackageManager.GET_ACTIVITIES;
        Drawable icon = null;
        try {
            PackageManager packageManager = cxt.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, flags);
            if(packageInfo != null && packageInfo.applicationInfo != null){
                icon = packageInfo.applicationInfo.loadIcon(cxt.getPackageManager());

            }
        } catch (Exception e) {
            //app not found
            e.printStackTrace();
        }
        return  icon;
    }

    public static PackageInfo getArchiveInfo(Context context,String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Parses the APK file at path without installing it; a file that cannot be parsed
            // yields null.
            info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static long getTotalMemory(Context context) {
        String memInfoPath = "/proc/meminfo";
        String firstLine;
        String[] fields;
        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            firstLine = reader.readLine();//meminfo

            // The first meminfo line reads like "MemTotal:  N kB", so splitting on whitespace puts
            // the kilobyte count at index 1. For example, "MemTotal: 3882348 kB" gives 3882348 and
            // returns 3975524352 bytes.
            fields = firstLine.split("\\s+");
            for (String num : fields) {
                Logger.log(num + "\t");
            }

            // A count that does not fit in an int, or any read or parse failure, is caught and
            // leaves the result at 0.
            initial_memory = Integer.parseInt(fields[1]) ;//获得系统总内存，单位是KB
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // initial_memory is a long, so this multiplication is done in long arithmetic and does not
        // overflow for large totals.
        return initial_memory*1024;//Byte为单位
    }

    public static boolean isSystemApp(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isUpdatedApp(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    public static boolean isPureUserApp(PackageInfo pkgInfo) {
        // True only when neither the system flag nor the updated-system flag is set.
        return isSystemApp(pkgInfo) == false && isUpdatedApp(pkgInfo) == false;
    }

    public static void uninstallApp(Context context, String pkgName) {
        // Opens the system uninstall screen for the package. The user must confirm there, and this
        // call returns without waiting for the outcome.
        Intent uninstall_intent = new Intent(Intent.ACTION_DELETE);
        uninstall_intent.setData(Uri.parse("package:"+pkgName));
        context.startActivity(uninstall_intent);
    }

}
