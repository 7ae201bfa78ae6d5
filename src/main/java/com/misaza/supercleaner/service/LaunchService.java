/*
 * Builds a list of AppInfoEntity records for installed packages on a background thread and stores
 * it in the static BaseApplication.appInfos field. Each start command spawns a thread that queries
 * the package manager, converts every PackageInfo through AppInfoHelper, and copies the result
 * into an entity. The list is published only after the loop ends, so readers keep seeing the
 * previous value until then.
 */
package com.misaza.supercleaner.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.util.AppInfoHelper;
import com.misaza.supercleaner.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载已安装的程序列表
 */

public class LaunchService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is driven only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Package queries run off the main thread, and each start launches its own thread, so
        // overlapping starts each replace appInfos when they finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadInstalledApps();
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void loadInstalledApps() {

        List<AppInfoEntity> infoEntities = new ArrayList<>();
        PackageManager pm = getPackageManager();
        // Flags 0 request basic package info only.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        AppInfo appBean = null;
        for (PackageInfo pkg : packageInfos) {
            appBean = AppInfoHelper.getAppInfo(this, pkg);
            // Skips this app's own package and any package that SystemUtils.isPureUserApp accepts;
            // only the remaining packages reach the list.
            if (TextUtils.equals(pkg.packageName, getPackageName()) || SystemUtils.isPureUserApp(pkg)) {
                continue;
            }
            AppInfoEntity appInfoEntity = new AppInfoEntity();
            appInfoEntity.setAppName(appBean.getAppName());
            appInfoEntity.setCacheSize(appBean.getCacheSize());
            appInfoEntity.setCodeSize(appBean.getCodeSize());
            appInfoEntity.setDataDir(appBean.getDataDir());
            appInfoEntity.setFileName(appBean.fileName);
            appInfoEntity.setPackName(appBean.getPackName());
            appInfoEntity.setUserApp(appBean.isUserApp());
            appInfoEntity.setVersion(appBean.getVersion());
            appInfoEntity.setDataSize(appBean.getDataSize());
            appInfoEntity.setIsInstall(appBean.isInstall);
            infoEntities.add(appInfoEntity);
        }
        // A single reference assignment swaps in the whole list at once instead of filling a
        // shared list in place.
        BaseApplication.appInfos = infoEntities;
    }
}
