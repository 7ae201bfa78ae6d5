/*
 * Lazily opens one DaoSession on cleaner.db, using the application context, the first time
 * getInstance runs, and returns that same session afterwards. getInstance is synchronized, so
 * concurrent first calls create only one instance.
 */
package lib.cleaner.app.util;

import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.entity.DaoMaster;
import com.misaza.supercleaner.entity.DaoSession;

/**
 * Opens the app's database once for the whole process.
 */
public class DbManager {
    private static DbManager instance;
    private final DaoSession daoSession;

    private DbManager() {
        daoSession = DaoMaster.newDevSession(BaseApplication.getContext(), "cleaner.db");
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
