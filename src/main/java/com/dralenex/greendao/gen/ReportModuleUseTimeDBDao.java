/*
 * Maps ReportModuleUseTimeDB entities to the REPORT_MODULE_USE_TIME_DB SQLite table through the
 * hooks greenDAO's AbstractDao calls during inserts, updates and queries. The column order (id,
 * module name, use time, date) appears four times: in the Properties ordinals, the CREATE TABLE
 * statement, the 1-based statement bindings and the 0-based cursor offsets. A new column must
 * therefore be added to all four together. Dates are stored as epoch milliseconds in an INTEGER
 * column. The primary key comes from SQLite's AUTOINCREMENT and is copied back into the entity
 * after each insert.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.ReportModuleUseTimeDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REPORT_MODULE_USE_TIME_DB".
*/
public class ReportModuleUseTimeDBDao extends AbstractDao<ReportModuleUseTimeDB, Long> {

    public static final String TABLENAME = "REPORT_MODULE_USE_TIME_DB";

    /**
     * Properties of entity ReportModuleUseTimeDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to the cursor offset, and
         * the flag true marks _id as the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModuleName = new Property(1, String.class, "moduleName", false, "MODULE_NAME");
        /**
         * Unlike the other properties, Usetime is a primitive long, which matches the NOT NULL
         * column, so it can never come back as null.
         */
        public final static Property Usetime = new Property(2, long.class, "usetime", false, "USETIME");
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
    }


    public ReportModuleUseTimeDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the one-argument constructor leaves it without
     * one.
     */
    public ReportModuleUseTimeDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_MODULE_USE_TIME_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODULE_NAME\" TEXT," + // 1: moduleName
                "\"USETIME\" INTEGER NOT NULL ," + // 2: usetime
                "\"DATE\" INTEGER);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_MODULE_USE_TIME_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportModuleUseTimeDB entity) {
        // The same compiled statement is reused across entities, and null fields are skipped
        // below. Without this clear, a skipped field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes start at 1, one above the Properties ordinal. An id left null is
            // not bound, so SQLite's AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(2, moduleName);
        }
        stmt.bindLong(3, entity.getUsetime());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime() stores milliseconds since the epoch, so a Date whose getTime() is 1500 is
            // written as 1500; readEntity rebuilds it with new Date(long).
            stmt.bindLong(4, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportModuleUseTimeDB entity) {
        // This has the same bindings as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement. The two must stay identical, or rows written through each path would
        // differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(2, moduleName);
        }
        stmt.bindLong(3, entity.getUsetime());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so offset + 0 is _id. A
        // NULL _id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReportModuleUseTimeDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity from four consecutive columns. USETIME is read without a null check
        // because the column is NOT NULL.
        ReportModuleUseTimeDB entity = new ReportModuleUseTimeDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // moduleName
            cursor.getLong(offset + 2), // usetime
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportModuleUseTimeDB entity, int offset) {
        // Fills an existing instance instead of creating one, using the same null rules as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsetime(cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReportModuleUseTimeDB entity, long rowId) {
        // Copies SQLite's row id into the entity after an insert, so a later update or delete
        // through this DAO finds that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReportModuleUseTimeDB entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
