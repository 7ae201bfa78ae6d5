/*
 * Brings the AppInfoEntity table in line with the packages installed on the device, as background
 * work of an IntentService. onCreate records the start time and fetches the DAO. onHandleIntent
 * reads each installed package, skips some, and looks up its row by package name; it then either
 * builds a new row with lock fields reset or refreshes an existing one. New rows are saved in one
 * transaction and existing ones updated in another, then an AppUpdateEvent(true) is posted, and
 * onDestroy logs the elapsed milliseconds.
 */
package com.misaza.supercleaner.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.misaza.app.event.AppUpdateEvent;
import com.misaza.base_module.util.Logger;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.entity.AppInfoEntityDao;
import com.misaza.supercleaner.util.AppInfoHelper;

import lib.cleaner.app.util.DbManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class LauncherService extends IntentService {

    public LauncherService() {
        super(LauncherService.class.getSimpleName());
    }

    /**
     * Assigned in onCreate, which runs before onHandleIntent is called on the worker thread.
     */
    public AppInfoEntityDao appInfoDao;

    public long startTime;

    @Override
    public void onCreate() {
        super.onCreate();
        startTime = System.currentTimeMillis();
        Logger.debug("--->start find all app info");
        appInfoDao = DbManager.getInstance().getDaoSession().getAppInfoEntityDao();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("---> initialize find all app info ：" + (System.currentTimeMillis() - startTime) + " ms");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        PackageManager pm = BaseApplication.getContext().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<AppInfoEntity> createApps = new ArrayList<>();
        List<AppInfoEntity> updateApps = new ArrayList<>();
        try {
            for (PackageInfo packageInfo : packageInfos) {
                AppInfo ai = AppInfoHelper.getAppInfo(BaseApplication.getContext(), packageInfo);
                // The system settings package is never stored.
                if (TextUtils.equals(ai.getPackName(), "com.android.settings")) continue;
                // Skips apps whose label is a package name, such as "com.example.app".
                if (ai.getAppName().startsWith("com.") || ai.getAppName().startsWith("org.")) continue;
                QueryBuilder<AppInfoEntity> appInfoEntityQueryBuilder = appInfoDao.queryBuilder();
                appInfoEntityQueryBuilder.where(AppInfoEntityDao.Properties.PackName.eq(ai.getPackName()));
                // Returns null when no row has this package name, which selects the insert branch.
                AppInfoEntity dbAi = appInfoEntityQueryBuilder.unique();
                if (dbAi == null) {
                    dbAi = new AppInfoEntity();
                    dbAi.setAppName(ai.getAppName());
                    dbAi.setCacheSize(ai.getCacheSize());
                    dbAi.setCodeSize(ai.getCodeSize());
                    dbAi.setDataDir(ai.getDataDir());
                    dbAi.setFileName(ai.fileName);
                    dbAi.setPackName(ai.getPackName());
                    dbAi.setUserApp(ai.isUserApp());
                    dbAi.setVersion(ai.getVersion());
                    dbAi.setDataSize(ai.getDataSize());
                    dbAi.setIsInstall(ai.isInstall);
                    // New apps start unlocked, with no lock set and a lock time of 0.
                    dbAi.setIsLocked(false);
                    dbAi.setIsSetLock(false);
                    dbAi.setLockTime(0L);
                    createApps.add(dbAi);
                } else {
                    // The app name and the three lock fields are left untouched here, so an
                    // existing row keeps its lock settings across rescans.
                    dbAi.setCacheSize(ai.getCacheSize());
                    dbAi.setCodeSize(ai.getCodeSize());
                    dbAi.setDataDir(ai.getDataDir());
                    dbAi.setFileName(ai.fileName);
                    dbAi.setPackName(ai.getPackName());
                    dbAi.setUserApp(ai.isUserApp());
                    dbAi.setVersion(ai.getVersion());
                    dbAi.setDataSize(ai.getDataSize());
                    dbAi.setIsInstall(ai.isInstall);
                    updateApps.add(dbAi);
                }
            }
        } catch (Exception e) {
            // An exception stops the scan, but the rows collected so far are still written below.
            e.printStackTrace();
        }
        if (createApps.size() > 0) {
            // All new rows go in one transaction rather than one per package.
            appInfoDao.saveInTx(createApps);
        }
        if (updateApps.size() > 0) {
            appInfoDao.updateInTx(updateApps);
        }
        // Posted even when nothing changed or the scan stopped early.
        EventBus.getDefault().post(new AppUpdateEvent(true));
    }
}
