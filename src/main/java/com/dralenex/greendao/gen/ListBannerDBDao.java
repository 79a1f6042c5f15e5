/*
 * Maps ListBannerDB objects to the two-column LIST_BANNER_DB table through greenDAO's AbstractDao.
 * The table declares no primary key, so the key type is Void and readKey, getKey and
 * updateKeyAfterInsert all return null. Rows can be written and read, but no key picks out a
 * single row. Identical image and ref pairs can also be stored any number of times.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.ListBannerDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LIST_BANNER_DB".
*/
public class ListBannerDBDao extends AbstractDao<ListBannerDB, Void> {

    public static final String TABLENAME = "LIST_BANNER_DB";

    /**
     * Properties of entity ListBannerDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither property is flagged as a primary key. Ordinals 0 and 1 match the column order in
         * createTable and the cursor offsets in readEntity.
         */
        public final static Property Image = new Property(0, String.class, "image", false, "IMAGE");
        public final static Property Ref = new Property(1, String.class, "ref", false, "REF");
    }


    public ListBannerDBDao(DaoConfig config) {
        super(config);
    }
    
    public ListBannerDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No key, NOT NULL or UNIQUE constraint is declared, so both columns accept NULL and
        // duplicate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_BANNER_DB\" (" + //
                "\"IMAGE\" TEXT," + // 0: image
                "\"REF\" TEXT);"); // 1: ref
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIST_BANNER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListBannerDB entity) {
        // Null fields are skipped below, so clearing first matters. Without it, a reused statement
        // would keep the previous entity's image or ref in place of NULL.
        stmt.clearBindings();
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(1, image);
        }
 
        String ref = entity.getRef();
        if (ref != null) {
            stmt.bindString(2, ref);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so both must bind
     * image at 1 and ref at 2.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ListBannerDB entity) {
        stmt.clearBindings();
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(1, image);
        }
 
        String ref = entity.getRef();
        if (ref != null) {
            stmt.bindString(2, ref);
        }
    }

    /**
     * No key column exists, so nothing is read and the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ListBannerDB readEntity(Cursor cursor, int offset) {
        ListBannerDB entity = new ListBannerDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // image
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ref
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ListBannerDB entity, int offset) {
        entity.setImage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRef(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The generated row id is discarded because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ListBannerDB entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always returns null, even for a non-null entity, because the entity carries no key.
     */
    @Override
    public Void getKey(ListBannerDB entity) {
        return null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
