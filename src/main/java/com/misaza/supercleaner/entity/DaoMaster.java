/*
 * Ties the schema together: it creates or drops the three tables through each DAO's static methods
 * and opens the database at SCHEMA_VERSION through OpenHelper. Its constructor registers the DAO
 * classes to build the config map that every new DaoSession receives. newDevSession shows the
 * required order of calls: helper, writable database, DaoMaster, session.
 */
package com.misaza.supercleaner.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; a database found at a lower version triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppInfoEntityDao.createTable(db, ifNotExists);
        CacheDao.createTable(db, ifNotExists);
        VirusEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppInfoEntityDao.dropTable(db, ifExists);
        CacheDao.dropTable(db, ifExists);
        VirusEntityDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false here because onCreate runs for a database that has no schema
            // version yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in the three tables is lost here. The tables are dropped with IF EXISTS so
            // that missing ones cause no error, and onCreate then rebuilds them empty at the new
            // version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds daoConfigMap, which DaoSession looks up by DAO class, so a DAO not
        // registered here has no config there.
        registerDaoClass(AppInfoEntityDao.class);
        registerDaoClass(CacheDao.class);
        registerDaoClass(VirusEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session caches loaded entities in a session-wide identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        // Opening the writable database is the step that runs onCreate or onUpgrade when needed.
        Database db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }

}
