/*
 * Maps VirusEntity objects to rows of the VIRUS_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads and keys entities. Column order is
 * fixed by the Properties ordinals 0 to 7, and createTable, both bindValues overloads and both
 * readEntity methods must agree with it: a statement parameter index is the ordinal plus one, and
 * a cursor column is offset plus the ordinal. Booleans are stored as INTEGER 1 or 0. The row id
 * doubles as the Long key, so a null id lets SQLite assign one, which updateKeyAfterInsert then
 * writes back into the entity.
 */
package com.misaza.supercleaner.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIRUS_ENTITY".
*/
public class VirusEntityDao extends AbstractDao<VirusEntity, Long> {

    public static final String TABLENAME = "VIRUS_ENTITY";

    /**
     * Properties of entity VirusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument marks Id as the primary key, mapped to the "_id" column; ordinal 0
         * is both the cursor offset and, plus one, the bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApkSource = new Property(1, String.class, "apkSource", false, "APK_SOURCE");
        public final static Property ApkShaHash = new Property(2, String.class, "apkShaHash", false, "APK_SHA_HASH");
        /**
         * IsVirus and HasUploadShaHash are primitive booleans, so their columns are NOT NULL and
         * the readers never call isNull on them.
         */
        public final static Property IsVirus = new Property(3, boolean.class, "isVirus", false, "IS_VIRUS");
        public final static Property Result = new Property(4, String.class, "result", false, "RESULT");
        public final static Property PkgName = new Property(5, String.class, "pkgName", false, "PKG_NAME");
        public final static Property AppName = new Property(6, String.class, "appName", false, "APP_NAME");
        public final static Property HasUploadShaHash = new Property(7, boolean.class, "hasUploadShaHash", false, "HAS_UPLOAD_SHA_HASH");
    }


    public VirusEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VirusEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" declared INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert that leaves it
        // NULL gets the next generated row id.
        db.execSQL("CREATE TABLE " + constraint + "\"VIRUS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APK_SOURCE\" TEXT," + // 1: apkSource
                "\"APK_SHA_HASH\" TEXT," + // 2: apkShaHash
                "\"IS_VIRUS\" INTEGER NOT NULL ," + // 3: isVirus
                "\"RESULT\" TEXT," + // 4: result
                "\"PKG_NAME\" TEXT," + // 5: pkgName
                "\"APP_NAME\" TEXT," + // 6: appName
                "\"HAS_UPLOAD_SHA_HASH\" INTEGER NOT NULL );"); // 7: hasUploadShaHash
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "VIRUS_ENTITY", which does not
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIRUS_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, VirusEntity entity) {
        // The statement is reused across entities and null fields are simply not bound, so
        // clearing first makes those parameters NULL instead of the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound inserts NULL into the INTEGER PRIMARY KEY column, which makes
            // SQLite assign the id.
            stmt.bindLong(1, id);
        }
 
        String apkSource = entity.getApkSource();
        if (apkSource != null) {
            stmt.bindString(2, apkSource);
        }
 
        String apkShaHash = entity.getApkShaHash();
        if (apkShaHash != null) {
            stmt.bindString(3, apkShaHash);
        }
        // Stored as 1L for true and 0L for false; the column is NOT NULL, so a value is bound
        // every time.
        stmt.bindLong(4, entity.getIsVirus() ? 1L: 0L);
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(6, pkgName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
        stmt.bindLong(8, entity.getHasUploadShaHash() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, VirusEntity entity) {
        // Same bindings as the SQLiteStatement overload, made through greenDAO's Database wrapper;
        // a column change must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String apkSource = entity.getApkSource();
        if (apkSource != null) {
            stmt.bindString(2, apkSource);
        }
 
        String apkShaHash = entity.getApkShaHash();
        if (apkShaHash != null) {
            stmt.bindString(3, apkShaHash);
        }
        stmt.bindLong(4, entity.getIsVirus() ? 1L: 0L);
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(6, pkgName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
        stmt.bindLong(8, entity.getHasUploadShaHash() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3 the id is
        // read from column 3, and a NULL id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VirusEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals 0 to 7.
        VirusEntity entity = new VirusEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // apkSource
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // apkShaHash
            cursor.getShort(offset + 3) != 0, // isVirus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // result
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkgName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appName
            cursor.getShort(offset + 7) != 0 // hasUploadShaHash
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VirusEntity entity, int offset) {
        // Refills an existing instance in place, overwriting every field, including setting nulls
        // for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApkSource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApkShaHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsVirus(cursor.getShort(offset + 3) != 0);
        entity.setResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkgName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHasUploadShaHash(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VirusEntity entity, long rowId) {
        // The insert's row id becomes the entity's id; for example, an entity inserted with a null
        // id that lands in row 7 afterwards returns 7 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VirusEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VirusEntity entity) {
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }
    
}
