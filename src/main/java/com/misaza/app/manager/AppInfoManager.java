/*
 * Lazily created singleton that reads the app table through the DAO session and splits it by the
 * UserApp column. Each call runs a fresh query, so the result reflects the table at that moment.
 */
package com.misaza.app.manager;

import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.entity.AppInfoEntityDao;

import java.util.List;

import lib.cleaner.app.util.DbManager;

/**
 * The user apps and the system apps of the app table, which LauncherService fills.
 */
public class AppInfoManager {
    private static AppInfoManager instance;

    /**
     * synchronized keeps two first callers from each creating an instance.
     */
    public static synchronized AppInfoManager getInstance() {
        if (instance == null) {
            instance = new AppInfoManager();
        }
        return instance;
    }

    public List<AppInfoEntity> getUserApps() {
        return appsOf(true);
    }

    public List<AppInfoEntity> getSystemApps() {
        return appsOf(false);
    }

    private List<AppInfoEntity> appsOf(boolean userApp) {
        // eq(true) selects user apps and eq(false) system apps.
        return DbManager.getInstance().getDaoSession().getAppInfoEntityDao().queryBuilder()
                .where(AppInfoEntityDao.Properties.UserApp.eq(userApp)).list();
    }
}
