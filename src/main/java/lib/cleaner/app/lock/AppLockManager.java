package lib.cleaner.app.lock;

import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.entity.AppInfoEntityDao;

import lib.cleaner.app.util.DbManager;

/**
 * Lock state of the apps in the app table. An app chosen for locking (isSetLock) is locked until
 * its pattern is checked, and locked again when LockService says so. Packages without a row are
 * never locked.
 */
public class AppLockManager {
    private static AppLockManager instance;

    public static synchronized AppLockManager getInstance() {
        if (instance == null) {
            instance = new AppLockManager();
        }
        return instance;
    }

    public void setLocked(String packName, boolean locked) {
        AppInfoEntity app = find(packName);
        if (app != null) {
            app.setIsLocked(locked);
            dao().update(app);
        }
    }

    public boolean isLocked(String packName) {
        AppInfoEntity app = find(packName);
        return app != null && app.getIsSetLock() && app.getIsLocked();
    }

    /**
     * Kept in the row's lockTime.
     */
    public void setLastOpenTime(String packName, long time) {
        AppInfoEntity app = find(packName);
        if (app != null) {
            app.setLockTime(time);
            dao().update(app);
        }
    }

    private AppInfoEntity find(String packName) {
        return dao().queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packName)).unique();
    }

    private AppInfoEntityDao dao() {
        return DbManager.getInstance().getDaoSession().getAppInfoEntityDao();
    }
}
