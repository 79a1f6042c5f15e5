/*
 * Maps UpdateJudge entities to a one-column UPDATE_JUDGE table that has no primary key, so the
 * DAO's key type is Void. createTable and dropTable send DDL through NBSSQLiteInstrumentation for
 * Android SQLiteDatabase handles. bindValues writes the single string at bind index 1, and
 * readEntity reads it back from the cursor at the given offset. Every key method returns null.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.UpdateJudge;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UPDATE_JUDGE".
*/
public class UpdateJudgeDao extends AbstractDao<UpdateJudge, Void> {

    public static final String TABLENAME = "UPDATE_JUDGE";

    /**
     * Properties of entity UpdateJudge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag means this column is not a primary key; the table has no key column at
         * all.
         */
        public final static Property UpdateJudge = new Property(0, String.class, "updateJudge", false, "UPDATE_JUDGE");
    }


    public UpdateJudgeDao(DaoConfig config) {
        super(config);
    }
    
    public UpdateJudgeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The single column has the same name as the table, UPDATE_JUDGE. It is declared without
        // PRIMARY KEY or NOT NULL, so rows may repeat and may hold NULL.
        String sql = "CREATE TABLE " + constraint + "\"UPDATE_JUDGE\" (" + //
                "\"UPDATE_JUDGE\" TEXT);"; // 0: updateJudge
        // Raw Android handles are routed through the instrumentation wrapper; other Database
        // implementations execute the SQL directly.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPDATE_JUDGE\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateJudge entity) {
        // Clearing first leaves parameter 1 as NULL when the value is null, instead of keeping
        // whatever the reused statement held before.
        stmt.clearBindings();
 
        String updateJudge = entity.getUpdateJudge();
        if (updateJudge != null) {
            stmt.bindString(1, updateJudge);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateJudge entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement.
        stmt.clearBindings();
 
        String updateJudge = entity.getUpdateJudge();
        if (updateJudge != null) {
            stmt.bindString(1, updateJudge);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is null for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UpdateJudge readEntity(Cursor cursor, int offset) {
        // Reads only column offset + 0; a NULL column gives a null updateJudge.
        UpdateJudge entity = new UpdateJudge( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // updateJudge
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpdateJudge entity, int offset) {
        // Overwrites the entity's only field, with null when the column is NULL.
        entity.setUpdateJudge(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UpdateJudge entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UpdateJudge entity) {
        // Every entity, including a null one, reports a null key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refill existing entities through the three-argument
        // readEntity.
        return true;
    }
    
}
