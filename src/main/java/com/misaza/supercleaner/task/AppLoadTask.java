/*
 * Walks the installed packages on a background thread and builds an AppInfo for each with icon,
 * uid, label, package name, version, data directory, a user-or-system flag and an internal-storage
 * flag. Sizes are requested per package through getPackageSizeInfo, looked up by reflection, and
 * arrive later through an observer. After each package a progress count is published, and the UI
 * thread turns it into a non-final AppScanEvent carrying that app. When the loop ends,
 * onPostExecute splits the list into user and system apps and posts one finished event holding
 * both.
 */
package com.misaza.supercleaner.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.event.AppScanEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLoadTask extends AsyncTask<Void, Integer, List<AppInfo>> {
    private int progress = 0;
    /**
     * Filled on the background thread and read by index in onProgressUpdate on the UI thread; null
     * until doInBackground creates it.
     */
    List<AppInfo> apps;
    private Method sizeMethod;

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        PackageManager pm = BaseApplication.getContext().getPackageManager();
        List<PackageInfo> pkgInfos = pm.getInstalledPackages(0);
        // This first report carries progress 0 and is sent before apps exists, so onProgressUpdate
        // fails to look up an app and its catch posts nothing for it.
        publishProgress(0, pkgInfos.size());
        apps = new ArrayList<>();
        String pkgName;
        for (PackageInfo pkgInfo : pkgInfos) {

            AppInfo appInfo = new AppInfo();
            // 获取应用图标
            Drawable appIcon = pkgInfo.applicationInfo.loadIcon(pm);
            appInfo.setAppIcon(appIcon);

            int flags = pkgInfo.applicationInfo.flags;
            int uid = pkgInfo.applicationInfo.uid;
            appInfo.setUid(uid);
            // 判断是否为系统应用
            if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                appInfo.setUserApp(false);
            } else {
                appInfo.setUserApp(true);
            }

            // inRom is the inverse of FLAG_EXTERNAL_STORAGE: true unless the package is installed
            // on external storage.
            if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                appInfo.setInRom(false);
            } else {
                appInfo.setInRom(true);
            }

            String name = pkgInfo.applicationInfo.loadLabel(pm).toString();
            appInfo.setAppName(name);

            pkgName = pkgInfo.packageName;
            appInfo.setPackName(pkgName);

            String versionName = pkgInfo.versionName;
            appInfo.setVersion(versionName);

            String dataDir = pkgInfo.applicationInfo.dataDir;
            appInfo.setDataDir(dataDir);

            try {
                // Looked up once and cached in the field for later packages; it is invoked on the
                // context's PackageManager.
                if (null == sizeMethod) {
                    sizeMethod = BaseApplication.getContext().getPackageManager().getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                }
                // The observer is called back asynchronously, so an app may be added and reported
                // before its sizes are set; pkgSize sums the three parts, e.g. 2 MB cache plus 10
                // MB code plus 5 MB data gives 17 MB.
                sizeMethod.invoke(BaseApplication.getContext().getPackageManager(), pkgName,
                        new IPackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats newPs, boolean succeeded) throws RemoteException {
                                // Locks on the AppInfo itself so the four size setters happen
                                // together with respect to other code synchronizing on the same
                                // object.
                                synchronized (appInfo) {
                                    appInfo.setCacheSize(newPs.cacheSize);
                                    appInfo.setCodeSize(newPs.codeSize);
                                    appInfo.setDataSize(newPs.dataSize);
                                    appInfo.setPkgSize(newPs.cacheSize + newPs.codeSize + newPs.dataSize);
                                }
                            }
                        });
            } catch (Exception e) {
            }
            apps.add(appInfo);
            // Counts packages added, so the event names the app just added at index progress - 1;
            // onPostExecute reuses this count as both progress and total of the finished event.
            publishProgress(++progress, pkgInfos.size());

        }
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppInfo> appInfos) {
        super.onPostExecute(appInfos);
        List<AppInfo> users = new ArrayList<>();
        List<AppInfo> systems = new ArrayList<>();
        // Each app lands in exactly one list, chosen by the user flag set during the loop.
        for (AppInfo appInfo : appInfos) {
            if (appInfo.isUserApp()) {
                users.add(appInfo);
            } else {
                systems.add(appInfo);
            }
        }
        AppScanEvent event = new AppScanEvent(progress, progress, true);
        event.setUserApps(users);
        event.setSystemApps(systems);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        try {
            // values[0] is the running count and values[1] the package total, in the order passed
            // to publishProgress.
            AppScanEvent event = new AppScanEvent(values[0], values[1], false);
            event.app = apps.get(values[0] - 1);
            EventBus.getDefault().post(event);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


}
