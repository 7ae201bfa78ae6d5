package com.misaza.supercleaner.util.database

import com.misaza.supercleaner.BaseApplication
import com.misaza.supercleaner.entity.Cache
import com.misaza.supercleaner.util.GsonHelper
import lib.cleaner.app.util.DbManager

/** An app's cache folder: path is relative to the external storage root. */
class ValidateDatabaseJoinedInfo(val appName: String, val packageName: String, val path: String)

/**
 * The cache folders of popular apps, kept in the CACHE table; the table is filled from
 * assets/validated_app_caches.json while it is empty.
 */
object ValidatedAppRepository {
    fun getJoinedInfos(): List<ValidateDatabaseJoinedInfo> {
        val dao = DbManager.getInstance().daoSession.cacheDao
        if (dao.count() == 0L) {
            val json = BaseApplication.readAssetFile(BaseApplication.getContext(), "validated_app_caches.json")
            dao.insertInTx(GsonHelper.getGson().fromJson(json, Array<Cache>::class.java).asList())
        }
        return dao.loadAll().map { ValidateDatabaseJoinedInfo(it.apkname, it.pkgname, it.path) }
    }
}
