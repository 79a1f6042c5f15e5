/*
 * Maps TeachingSubjectDB entities to the TEACHING_SUBJECT_DB table for greenDAO, keyed by the text
 * column SUBJECT_ID. createTable and dropTable run DDL, and send it through
 * NBSSQLiteInstrumentation when the handle is an Android SQLiteDatabase. On writes, AbstractDao
 * calls one of the two bindValues overloads to fill a prepared statement from the entity. On reads
 * it calls readKey and readEntity, which pull the same five columns from a cursor starting at a
 * given offset. The Properties ordinals, the CREATE statement, the bind indices and the cursor
 * offsets all share one column order, so a change to one must be made in all of them.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.TeachingSubjectDB;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHING_SUBJECT_DB".
*/
public class TeachingSubjectDBDao extends AbstractDao<TeachingSubjectDB, String> {

    /**
     * Must match the quoted table name in the CREATE and DROP strings below, which are written out
     * rather than built from this constant.
     */
    public static final String TABLENAME = "TEACHING_SUBJECT_DB";

    /**
     * Properties of entity TeachingSubjectDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as the cursor offset and
         * bindValues uses plus one as the bind index. The true flag marks SUBJECT_ID as the
         * primary key, the only one of the five with that flag.
         */
        public final static Property SubjectId = new Property(0, String.class, "subjectId", true, "SUBJECT_ID");
        public final static Property SubjectName = new Property(1, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property Selected = new Property(2, String.class, "selected", false, "SELECTED");
        public final static Property Bit = new Property(3, String.class, "bit", false, "BIT");
        public final static Property GradeBit = new Property(4, String.class, "gradeBit", false, "GRADE_BIT");
    }


    public TeachingSubjectDBDao(DaoConfig config) {
        super(config);
    }
    
    public TeachingSubjectDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "TEACHING_SUBJECT_DB" (...), so calling it on an existing table is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"TEACHING_SUBJECT_DB\" (" + //
                "\"SUBJECT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: subjectId
                "\"SUBJECT_NAME\" TEXT," + // 1: subjectName
                "\"SELECTED\" TEXT," + // 2: selected
                "\"BIT\" TEXT," + // 3: bit
                "\"GRADE_BIT\" TEXT);"; // 4: gradeBit
        // The cast through Object lets the instanceof check compile against the Database type. Raw
        // Android handles go through the instrumentation wrapper, and any other Database runs the
        // SQL itself.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHING_SUBJECT_DB\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TeachingSubjectDB entity) {
        // Clearing first matters because the statement is reused across entities: a null field
        // skips its bind, so the parameter stays NULL instead of keeping the previous entity's
        // value. Bind indices are 1-based, so ordinal 0 (subjectId) binds at 1 and ordinal 4
        // (gradeBit) binds at 5.
        stmt.clearBindings();
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(1, subjectId);
        }
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(2, subjectName);
        }
 
        String selected = entity.getSelected();
        if (selected != null) {
            stmt.bindString(3, selected);
        }
 
        String bit = entity.getBit();
        if (bit != null) {
            stmt.bindString(4, bit);
        }
 
        String gradeBit = entity.getGradeBit();
        if (gradeBit != null) {
            stmt.bindString(5, gradeBit);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeachingSubjectDB entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement; the two
        // must be kept identical.
        stmt.clearBindings();
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(1, subjectId);
        }
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(2, subjectName);
        }
 
        String selected = entity.getSelected();
        if (selected != null) {
            stmt.bindString(3, selected);
        }
 
        String bit = entity.getBit();
        if (bit != null) {
            stmt.bindString(4, bit);
        }
 
        String gradeBit = entity.getGradeBit();
        if (gradeBit != null) {
            stmt.bindString(5, gradeBit);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 3 the key
        // is read from column 3. A NULL key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeachingSubjectDB readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so a NULL column becomes a null field rather
        // than an empty string.
        TeachingSubjectDB entity = new TeachingSubjectDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // subjectId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subjectName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selected
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // gradeBit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeachingSubjectDB entity, int offset) {
        // Refills an existing entity in place, overwriting every field, including with null when a
        // column is NULL.
        entity.setSubjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSubjectName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelected(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGradeBit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TeachingSubjectDB entity, long rowId) {
        // rowId is ignored because the key is the TEXT subjectId the caller already set, not
        // SQLite's numeric row id.
        return entity.getSubjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TeachingSubjectDB entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getSubjectId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be refilled in place
        // through the three-argument readEntity.
        return true;
    }
    
}
