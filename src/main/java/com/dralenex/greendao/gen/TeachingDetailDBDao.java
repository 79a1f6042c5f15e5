/*
 * Maps TeachingDetailDB objects to a four-column SQLite table in the same way as the other DAOs
 * here. Its primary key is the second column, ID, not the first, so key reads and binds use
 * position 1 and parameter 2.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.TeachingDetailDB;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHING_DETAIL_DB".
*/
public class TeachingDetailDBDao extends AbstractDao<TeachingDetailDB, String> {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "TEACHING_DETAIL_DB";

    /**
     * Properties of entity TeachingDetailDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PassportId = new Property(0, String.class, "passportId", false, "PASSPORT_ID");
        /**
         * The primary key is at ordinal 1; PASSPORT_ID before it is an ordinary nullable column.
         */
        public final static Property Id = new Property(1, String.class, "id", true, "ID");
        public final static Property TextbookId = new Property(2, String.class, "textbookId", false, "TEXTBOOK_ID");
        public final static Property Json = new Property(3, String.class, "json", false, "JSON");
    }


    public TeachingDetailDBDao(DaoConfig config) {
        super(config);
    }
    
    public TeachingDetailDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions read below; moving ID would change
        // readKey's offset.
        String sql = "CREATE TABLE " + constraint + "\"TEACHING_DETAIL_DB\" (" + //
                "\"PASSPORT_ID\" TEXT," + // 0: passportId
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
                "\"TEXTBOOK_ID\" TEXT," + // 2: textbookId
                "\"JSON\" TEXT);"; // 3: json
        // Instrumented path for SQLiteDatabase handles, direct execSQL for any other Database.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db ,sql);
        }

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHING_DETAIL_DB\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db ,sql);
        }

    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeachingDetailDB entity) {
        // Clears old bindings so null fields reach the database as NULL.
        stmt.clearBindings();
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(1, passportId);
        }
 
        // The key binds to parameter 2 (ordinal 1 + 1). If it is null, that parameter stays NULL
        // and the insert fails the NOT NULL constraint.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(3, textbookId);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeachingDetailDB entity) {
        // Mirror of the DatabaseStatement overload above; the indexes must stay identical.
        stmt.clearBindings();
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(1, passportId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(3, textbookId);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column, so with offset 0 it is read from cursor column 1, not
        // column 0.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public TeachingDetailDB readEntity(Cursor cursor, int offset) {
        // Reads positions offset through offset + 3 in constructor order, e.g. json at offset + 3.
        TeachingDetailDB entity = new TeachingDetailDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // passportId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // textbookId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // json
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeachingDetailDB entity, int offset) {
        // Refreshes an existing instance from the same four positions.
        entity.setPassportId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextbookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TeachingDetailDB entity, long rowId) {
        // The string id is the key, so the SQLite rowId is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TeachingDetailDB entity) {
        // Null entity, null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the base class update held instances in place.
        return true;
    }
    
}
