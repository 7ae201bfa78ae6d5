package com.misaza.supercleaner.entity;

import j.a.b.c.d_2;
import j.a.b.c_2;
import j.a.b.d.a_2;

import java.util.Map;

/**
 * Holds one DAO per entity type, and each DAO uses its own copy of the config from the map.
 */
public class DaoSession extends c_2 {

    public final a_2 appInfoEntityDaoConfig;
    public final a_2 cacheDaoConfig;
    public final a_2 virusEntityDaoConfig;

    public final AppInfoEntityDao appInfoEntityDao;
    public final CacheDao cacheDao;
    public final VirusEntityDao virusEntityDao;

    public DaoSession(j.a.b.b.a_2 db, d_2 type, Map<Class<? extends j.a.b.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        // The config is cloned before type is applied, so the object changed is not the map entry
        // that other sessions read.
        appInfoEntityDaoConfig = daoConfigMap.get(AppInfoEntityDao.class).clone();
        appInfoEntityDaoConfig.a(type);

        cacheDaoConfig = daoConfigMap.get(CacheDao.class).clone();
        cacheDaoConfig.a(type);

        virusEntityDaoConfig = daoConfigMap.get(VirusEntityDao.class).clone();
        virusEntityDaoConfig.a(type);

        // The DAOs are built only after their configs have the session type applied.
        appInfoEntityDao = new AppInfoEntityDao(appInfoEntityDaoConfig, this);
        cacheDao = new CacheDao(cacheDaoConfig, this);
        virusEntityDao = new VirusEntityDao(virusEntityDaoConfig, this);

        registerDao(AppInfoEntity.class, appInfoEntityDao);
        registerDao(Cache.class, cacheDao);
        registerDao(VirusEntity.class, virusEntityDao);
    }
    
    public void clear() {
        appInfoEntityDaoConfig.a();
        cacheDaoConfig.a();
        virusEntityDaoConfig.a();
    }

    public AppInfoEntityDao getAppInfoEntityDao() {
        return appInfoEntityDao;
    }

    public CacheDao getCacheDao() {
        return cacheDao;
    }

    public VirusEntityDao getVirusEntityDao() {
        return virusEntityDao;
    }

}
