/*
 * Round-trips each greenDAO entity through insert, query by package and update. After every write
 * the session is cleared, so the next query rebuilds the entity from the database and not from the
 * session's cache of loaded objects, which is what makes each check a real read-back. Entities are
 * built with positional constructors, so the asserted values show which argument lands in which
 * field.
 */
package com.misaza.supercleaner.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.cleaner.app.util.DbManager;
import lib.cleaner.app.util.TestDb;

@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {
    private DaoSession session;

    @Before
    public void setUp() throws Exception {
        TestDb.reset();
        // The session comes from DbManager after TestDb.reset, and all three DAOs here come from
        // it.
        session = DbManager.getInstance().getDaoSession();
    }

    @Test
    public void eachDaoInsertsQueriesByPackageAndUpdates() {
        VirusEntityDao virusDao = session.getVirusEntityDao();
        // A null id lets the DAO assign the key; the arguments map to source path, hash, virus
        // flag, result, package, name and upload flag.
        virusDao.insert(new VirusEntity(null, "/data/app/a.apk", "ab12", true, "{\"E\":\"Trojan\"}", "com.example.a", "A", false));
        // Without clearing, the query would hand back the same cached object and prove nothing
        // about what was stored.
        session.clear();
        VirusEntity virus = virusDao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq("com.example.a")).unique();
        assertEquals("/data/app/a.apk", virus.getApkSource());
        assertEquals("ab12", virus.getApkShaHash());
        assertTrue(virus.getIsVirus());
        assertEquals("{\"E\":\"Trojan\"}", virus.getResult());
        assertEquals("A", virus.getAppName());
        virus.setHasUploadShaHash(true);
        virus.setResult("{}");
        virusDao.update(virus);
        session.clear();
        virus = virusDao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq("com.example.a")).unique();
        assertTrue(virus.getHasUploadShaHash());
        assertEquals("{}", virus.getResult());

        AppInfoEntityDao appDao = session.getAppInfoEntityDao();
        // The constructor fields appear in describe's order, with the package inserted as the
        // third argument.
        appDao.insert(new AppInfoEntity(null, "B", "com.example.b", "1.0", 10L, 10123, 2L, 3L, 5L, "/data/b", true, "b.apk", true, true, false, true, 99L));
        session.clear();
        AppInfoEntity app = appDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq("com.example.b")).unique();
        assertEquals("B|1.0|10|10123|2|3|5|/data/b|true|b.apk|true|true|false|true|99", describe(app));
        app.setIsLocked(true);
        app.setLockTime(100L);
        appDao.update(app);
        session.clear();
        app = appDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq("com.example.b")).unique();
        // Only two fields may change: the thirteenth goes from false to true and the last from 99
        // to 100.
        assertEquals("B|1.0|10|10123|2|3|5|/data/b|true|b.apk|true|true|true|true|100", describe(app));

        CacheDao cacheDao = session.getCacheDao();
        Cache cache = new Cache();
        // The id is set by hand and must survive the round trip as 7.
        cache.id = 7L;
        cache.pkgname = "com.example.c";
        cache.apkname = "C";
        cache.type = "cache";
        cache.path = "/c/cache";
        cache.advice = 1;
        cache.reg = 0;
        cacheDao.insert(cache);
        session.clear();
        cache = cacheDao.queryBuilder().where(CacheDao.Properties.Pkgname.eq("com.example.c")).unique();
        assertEquals("7|C|cache|/c/cache|1|0", cache.id + "|" + cache.apkname + "|" + cache.type + "|" + cache.path + "|" + cache.advice + "|" + cache.reg);
        cache.path = "/c/files";
        cacheDao.update(cache);
        session.clear();
        assertEquals("/c/files", cacheDao.queryBuilder().where(CacheDao.Properties.Pkgname.eq("com.example.c")).unique().path);
    }

    /**
     * Joins every stored field but the id and package with "|", so one assertion covers a whole
     * row.
     */
    private static String describe(AppInfoEntity a) {
        return a.getAppName() + "|" + a.getVersion() + "|" + a.getPkgSize() + "|" + a.getUid() + "|" + a.getCacheSize() + "|" + a.getCodeSize()
                + "|" + a.getDataSize() + "|" + a.getDataDir() + "|" + a.getIsInstall() + "|" + a.getFileName() + "|" + a.getInRom()
                + "|" + a.getUserApp() + "|" + a.getIsLocked() + "|" + a.getIsSetLock() + "|" + a.getLockTime();
    }
}
