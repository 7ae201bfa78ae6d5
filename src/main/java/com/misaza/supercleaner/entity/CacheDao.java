/*
 * Maps Cache objects to the CACHE table through greenDAO's AbstractDao, keyed by cacheId stored in
 * _id. Each ordinal in Properties is also the column's position in createTable, its cursor offset
 * in readEntity and, plus one, its bind index in bindValues, so the order must agree in all four
 * places. Entities go through bindValues into statements and come back through readEntity, and
 * after an insert updateKeyAfterInsert copies the new row id into cacheId.
 */
package com.misaza.supercleaner.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class CacheDao extends AbstractDao<Cache, Long> {

    public static final String TABLENAME = "CACHE";


    public static class Properties {
        /**
         * The key is cacheId, not id: Id maps to an ordinary nullable ID column, separate from the
         * _id primary key.
         */
        public final static Property CacheId = new Property(0, Long.class, "cacheId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Pkgname = new Property(2, String.class, "pkgname", false, "PKGNAME");
        public final static Property Apkname = new Property(3, String.class, "apkname", false, "APKNAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Advice = new Property(6, int.class, "advice", false, "ADVICE");
        public final static Property Reg = new Property(7, int.class, "reg", false, "REG");
    }


    public CacheDao(DaoConfig config) {
        super(config);
    }

    public CacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request; otherwise an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is a nullable INTEGER with no constraint, so it accepts NULL and repeated values.
        // advice and reg are NOT NULL because they map to int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: cacheId
                "\"ID\" INTEGER," + // 1: id
                "\"PKGNAME\" TEXT," + // 2: pkgname
                "\"APKNAME\" TEXT," + // 3: apkname
                "\"TYPE\" TEXT," + // 4: type
                "\"PATH\" TEXT," + // 5: path
                "\"ADVICE\" INTEGER NOT NULL ," + // 6: advice
                "\"REG\" INTEGER NOT NULL );"); // 7: reg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Cache entity) {
        // A cleared parameter is NULL, so each null field below is left unbound and its column is
        // stored as NULL. The clear also removes values left over from a previous entity.
        stmt.clearBindings();
 
        // A null cacheId leaves parameter 1 NULL, so SQLite assigns the next row id on insert.
        Long cacheId = entity.getCacheId();
        if (cacheId != null) {
            stmt.bindLong(1, cacheId.longValue());
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id.longValue());
        }
 
        String pkgname = entity.getPkgname();
        if (pkgname != null) {
            stmt.bindString(3, pkgname);
        }
 
        String apkname = entity.getApkname();
        if (apkname != null) {
            stmt.bindString(4, apkname);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        // advice and reg are always bound, widened from int to long; an advice of 2 binds 2 at
        // index 7.
        stmt.bindLong(7, entity.getAdvice());
        stmt.bindLong(8, entity.getReg());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Cache entity) {
        // Uses the same indexes and null handling as the DatabaseStatement version, but on
        // Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long cacheId = entity.getCacheId();
        if (cacheId != null) {
            stmt.bindLong(1, cacheId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String pkgname = entity.getPkgname();
        if (pkgname != null) {
            stmt.bindString(3, pkgname);
        }
 
        String apkname = entity.getApkname();
        if (apkname != null) {
            stmt.bindString(4, apkname);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        stmt.bindLong(7, entity.getAdvice());
        stmt.bindLong(8, entity.getReg());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cache readEntity(Cursor cursor, int offset) {
        // Column k is read at offset + k, so with offset 0 path is column 5. The isNull checks
        // turn NULL cells into null, while advice and reg are read directly because their columns
        // cannot hold NULL.
        Cache entity = new Cache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cacheId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkgname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // apkname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.getInt(offset + 6), // advice
            cursor.getInt(offset + 7) // reg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cache entity, int offset) {
        // Overwrites every field of the given instance from the row, using the same column order.
        entity.setCacheId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPkgname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApkname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAdvice(cursor.getInt(offset + 6));
        entity.setReg(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Cache entity, long rowId) {
        // rowId equals _id in this INTEGER PRIMARY KEY table, so it becomes the entity's cacheId.
        entity.setCacheId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cache entity) {
        // Returns null for a null entity and for an entity that has no cacheId yet.
        if(entity != null) {
            return entity.getCacheId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Cache entity) {
        // True once cacheId has been set, either by the caller or after an insert.
        return entity.getCacheId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true means Cache instances are changed in place through setters, as the
        // three-argument readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
