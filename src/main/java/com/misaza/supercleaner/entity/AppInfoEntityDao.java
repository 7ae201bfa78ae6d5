/*
 * Maps AppInfoEntity objects to rows of the APP_INFO_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id stored in _id. Each ordinal in Properties is also the
 * column's position in createTable, its cursor offset in readEntity and, plus one, its bind index
 * in bindValues, so all four must keep the same order. On a write, the entity goes through
 * bindValues into an insert or update statement, and after an insert updateKeyAfterInsert copies
 * the new row id back. On a read, a cursor row comes back through readEntity. Nullable fields sit
 * in columns that accept NULL, primitives in NOT NULL INTEGER columns, and booleans are stored as
 * 1 or 0.
 */
package com.misaza.supercleaner.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class AppInfoEntityDao extends AbstractDao<AppInfoEntity, Long> {

    /**
     * Name of the table; createTable and dropTable also spell it out literally, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "APP_INFO_ENTITY";


    /**
     * Gives the ordinal, Java type, field name, key flag and column name of each column. Ordinal N
     * is read at cursor offset N and bound at index N+1: PkgSize, for example, is ordinal 4, read
     * at offset + 4 and bound at index 5.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property PackName = new Property(2, String.class, "packName", false, "PACK_NAME");
        public final static Property Version = new Property(3, String.class, "version", false, "VERSION");
        public final static Property PkgSize = new Property(4, long.class, "pkgSize", false, "PKG_SIZE");
        public final static Property Uid = new Property(5, int.class, "uid", false, "UID");
        public final static Property CacheSize = new Property(6, long.class, "cacheSize", false, "CACHE_SIZE");
        public final static Property CodeSize = new Property(7, long.class, "codeSize", false, "CODE_SIZE");
        public final static Property DataSize = new Property(8, long.class, "dataSize", false, "DATA_SIZE");
        public final static Property DataDir = new Property(9, String.class, "dataDir", false, "DATA_DIR");
        public final static Property IsInstall = new Property(10, boolean.class, "isInstall", false, "IS_INSTALL");
        public final static Property FileName = new Property(11, String.class, "fileName", false, "FILE_NAME");
        public final static Property InRom = new Property(12, boolean.class, "inRom", false, "IN_ROM");
        public final static Property UserApp = new Property(13, boolean.class, "userApp", false, "USER_APP");
        public final static Property IsLocked = new Property(14, boolean.class, "isLocked", false, "IS_LOCKED");
        public final static Property IsSetLock = new Property(15, boolean.class, "isSetLock", false, "IS_SET_LOCK");
        public final static Property LockTime = new Property(16, long.class, "lockTime", false, "LOCK_TIME");
    }


    public AppInfoEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form links the DAO to the DaoSession that builds it; the one-argument form leaves it
     * without a session.
     */
    public AppInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when none is bound. Primitive
        // fields get NOT NULL, and booleans, having no SQLite type of their own, live in INTEGER
        // columns.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_NAME\" TEXT," + // 1: appName
                "\"PACK_NAME\" TEXT," + // 2: packName
                "\"VERSION\" TEXT," + // 3: version
                "\"PKG_SIZE\" INTEGER NOT NULL ," + // 4: pkgSize
                "\"UID\" INTEGER NOT NULL ," + // 5: uid
                "\"CACHE_SIZE\" INTEGER NOT NULL ," + // 6: cacheSize
                "\"CODE_SIZE\" INTEGER NOT NULL ," + // 7: codeSize
                "\"DATA_SIZE\" INTEGER NOT NULL ," + // 8: dataSize
                "\"DATA_DIR\" TEXT," + // 9: dataDir
                "\"IS_INSTALL\" INTEGER NOT NULL ," + // 10: isInstall
                "\"FILE_NAME\" TEXT," + // 11: fileName
                "\"IN_ROM\" INTEGER NOT NULL ," + // 12: inRom
                "\"USER_APP\" INTEGER NOT NULL ," + // 13: userApp
                "\"IS_LOCKED\" INTEGER NOT NULL ," + // 14: isLocked
                "\"IS_SET_LOCK\" INTEGER NOT NULL ," + // 15: isSetLock
                "\"LOCK_TIME\" INTEGER NOT NULL );"); // 16: lockTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppInfoEntity entity) {
        // Null fields below are skipped rather than bound, and a cleared parameter is NULL.
        // Without this clear, a statement reused for another entity would keep that entity's old
        // values in the skipped slots.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which on insert lets SQLite pick the next row id
        // for the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(3, packName);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        // Primitive fields are always bound, matching their NOT NULL columns; uid is an int
        // widened to long.
        stmt.bindLong(5, entity.getPkgSize());
        stmt.bindLong(6, entity.getUid());
        stmt.bindLong(7, entity.getCacheSize());
        stmt.bindLong(8, entity.getCodeSize());
        stmt.bindLong(9, entity.getDataSize());
 
        String dataDir = entity.getDataDir();
        if (dataDir != null) {
            stmt.bindString(10, dataDir);
        }
        // Booleans are written as 1 or 0, so an isInstall of true binds 1 at index 11.
        stmt.bindLong(11, entity.getIsInstall() ? 1L: 0L);
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(12, fileName);
        }
        stmt.bindLong(13, entity.getInRom() ? 1L: 0L);
        stmt.bindLong(14, entity.getUserApp() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsLocked() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsSetLock() ? 1L: 0L);
        stmt.bindLong(17, entity.getLockTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AppInfoEntity entity) {
        // Does the same binding as the DatabaseStatement overload, but on Android's own
        // SQLiteStatement; both must keep identical indexes and null rules.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(3, packName);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        stmt.bindLong(5, entity.getPkgSize());
        stmt.bindLong(6, entity.getUid());
        stmt.bindLong(7, entity.getCacheSize());
        stmt.bindLong(8, entity.getCodeSize());
        stmt.bindLong(9, entity.getDataSize());
 
        String dataDir = entity.getDataDir();
        if (dataDir != null) {
            stmt.bindString(10, dataDir);
        }
        stmt.bindLong(11, entity.getIsInstall() ? 1L: 0L);
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(12, fileName);
        }
        stmt.bindLong(13, entity.getInRom() ? 1L: 0L);
        stmt.bindLong(14, entity.getUserApp() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsLocked() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsSetLock() ? 1L: 0L);
        stmt.bindLong(17, entity.getLockTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppInfoEntity readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so column k is read at
        // offset + k; with offset 0, dataDir is column 9. The isNull checks make a NULL id or
        // string cell come back as null, while NOT NULL columns are read directly. Boolean columns
        // are read with getShort, and any non-zero value counts as true, so the 1 written by
        // bindValues returns as true and 0 as false. Arguments are passed in column order.
        AppInfoEntity entity = new AppInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // version
            cursor.getLong(offset + 4), // pkgSize
            cursor.getInt(offset + 5), // uid
            cursor.getLong(offset + 6), // cacheSize
            cursor.getLong(offset + 7), // codeSize
            cursor.getLong(offset + 8), // dataSize
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataDir
            cursor.getShort(offset + 10) != 0, // isInstall
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileName
            cursor.getShort(offset + 12) != 0, // inRom
            cursor.getShort(offset + 13) != 0, // userApp
            cursor.getShort(offset + 14) != 0, // isLocked
            cursor.getShort(offset + 15) != 0, // isSetLock
            cursor.getLong(offset + 16) // lockTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppInfoEntity entity, int offset) {
        // Refills an existing instance from the same column layout, so an object already held
        // keeps its identity while its fields take on the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkgSize(cursor.getLong(offset + 4));
        entity.setUid(cursor.getInt(offset + 5));
        entity.setCacheSize(cursor.getLong(offset + 6));
        entity.setCodeSize(cursor.getLong(offset + 7));
        entity.setDataSize(cursor.getLong(offset + 8));
        entity.setDataDir(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsInstall(cursor.getShort(offset + 10) != 0);
        entity.setFileName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInRom(cursor.getShort(offset + 12) != 0);
        entity.setUserApp(cursor.getShort(offset + 13) != 0);
        entity.setIsLocked(cursor.getShort(offset + 14) != 0);
        entity.setIsSetLock(cursor.getShort(offset + 15) != 0);
        entity.setLockTime(cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AppInfoEntity entity, long rowId) {
        // rowId is the SQLite row id of the row just inserted, which equals _id in a table with an
        // INTEGER PRIMARY KEY. Storing it gives the entity the key that later updates and deletes
        // use.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppInfoEntity entity) {
        // Returns null both for a null entity and for one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AppInfoEntity entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that AppInfoEntity instances may be changed in place
        // through their setters, as the three-argument readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
