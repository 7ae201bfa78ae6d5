/*
 * Builds an AppInfo bean from a PackageInfo. It copies the uid, package name, version name and
 * data directory, sets the user-app and in-ROM flags from the application flags, and loads the
 * label (and, if asked, the icon) through the PackageManager. A separate helper starts a new
 * AppLoadTask.
 */
package com.misaza.supercleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.task.AppLoadTask;

public class AppInfoHelper {

    /**
     * Always passes dataNeeded true, so each call also loads the app's icon drawable.
     */
    public static AppInfo getAppInfo(Context ctx, PackageInfo pi) {
        return buildAppInfo(ctx, pi, true);
    }

    public static AppInfo buildAppInfo(Context ctx, PackageInfo pi, boolean dataNeeded) {
        AppInfo appInfo = new AppInfo();
        // When dataNeeded is false no icon is loaded and the bean's icon stays unset.
        if (dataNeeded) {appInfo.setAppIcon(pi.applicationInfo.loadIcon(ctx.getPackageManager()));}

        int flags = pi.applicationInfo.flags;
        appInfo.setUid(pi.applicationInfo.uid);
        //System apk
        if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {appInfo.setUserApp(false);}
        else {appInfo.setUserApp(true);}

        // Only apps flagged as installed on external storage get inRom false; every other app
        // counts as in ROM.
        if((flags&ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0){appInfo.setInRom(false);}
        else{appInfo.setInRom(true);}
        String appName = "";
        // If loading the label fails, the error is only printed and the app name stays the empty
        // string set above.
        try {appName = pi.applicationInfo.loadLabel(ctx.getPackageManager()).toString();}
        catch (Exception e) {e.printStackTrace();}
        appInfo.setAppName(appName);
        appInfo.setPackName(pi.packageName);
        appInfo.setVersion(pi.versionName);
        appInfo.setDataDir(pi.applicationInfo.dataDir);
        return appInfo;
    }

    public static void runLoadTask(Context context) {
        AppLoadTask loadTask = new AppLoadTask();
        // Each call creates and executes a fresh AppLoadTask with no arguments.
        loadTask.execute();
    }

}
