/*
 * Builds one DAO of each kind per session, each with its own clone of the shared DaoConfig.
 * Because of the clone, identity scopes (the caches of loaded entities) are not shared between
 * sessions. registerDao links each entity class to its DAO for the session's generic methods.
 */
package com.misaza.supercleaner.entity;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig appInfoEntityDaoConfig;
    public final DaoConfig cacheDaoConfig;
    public final DaoConfig virusEntityDaoConfig;

    public final AppInfoEntityDao appInfoEntityDao;
    public final CacheDao cacheDao;
    public final VirusEntityDao virusEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned and given its identity scope before the DAO that uses it is
        // constructed below.
        appInfoEntityDaoConfig = daoConfigMap.get(AppInfoEntityDao.class).clone();
        appInfoEntityDaoConfig.initIdentityScope(type);

        cacheDaoConfig = daoConfigMap.get(CacheDao.class).clone();
        cacheDaoConfig.initIdentityScope(type);

        virusEntityDaoConfig = daoConfigMap.get(VirusEntityDao.class).clone();
        virusEntityDaoConfig.initIdentityScope(type);

        appInfoEntityDao = new AppInfoEntityDao(appInfoEntityDaoConfig, this);
        cacheDao = new CacheDao(cacheDaoConfig, this);
        virusEntityDao = new VirusEntityDao(virusEntityDaoConfig, this);

        registerDao(AppInfoEntity.class, appInfoEntityDao);
        registerDao(Cache.class, cacheDao);
        registerDao(VirusEntity.class, virusEntityDao);
    }
    
    public void clear() {
        // Empties the three identity caches, so later loads read from the database instead of
        // returning instances already held.
        appInfoEntityDaoConfig.clearIdentityScope();
        cacheDaoConfig.clearIdentityScope();
        virusEntityDaoConfig.clearIdentityScope();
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
