package app.shared.base.util;

import android.content.Context;

import com.misaza.supercleaner.entity.AppInfoEntity;

import java.util.List;

import lib.cleaner.app.util.DbManager;

/**
 * The apps app lock can search: every row of the app table.
 */
public class AppFilterUtils {

    public static List<AppInfoEntity> getApps(Context context) {
        return DbManager.getInstance().getDaoSession().getAppInfoEntityDao().loadAll();
    }
}
