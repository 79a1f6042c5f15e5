/*
 * Maps TeachingGradeDB objects to a six-column SQLite table keyed by a TEXT grade id at the first
 * position. Every column, including selected, bit and subjectBit, is stored and read as TEXT, so
 * the entity carries strings and no numeric conversion happens here. Schema calls, statement
 * binding and cursor reading follow the same ordinal scheme as the other DAOs in this package.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.TeachingGradeDB;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHING_GRADE_DB".
*/
public class TeachingGradeDBDao extends AbstractDao<TeachingGradeDB, String> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TEACHING_GRADE_DB";

    /**
     * Properties of entity TeachingGradeDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0; the other five columns are nullable text.
         */
        public final static Property GradeId = new Property(0, String.class, "gradeId", true, "GRADE_ID");
        public final static Property GradeName = new Property(1, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property Selected = new Property(2, String.class, "selected", false, "SELECTED");
        public final static Property Stage = new Property(3, String.class, "stage", false, "STAGE");
        public final static Property Bit = new Property(4, String.class, "bit", false, "BIT");
        /**
         * Declared as String and created as a TEXT column, so callers get the stored text back
         * unchanged.
         */
        public final static Property SubjectBit = new Property(5, String.class, "subjectBit", false, "SUBJECT_BIT");
    }


    public TeachingGradeDBDao(DaoConfig config) {
        super(config);
    }
    
    public TeachingGradeDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested; without it a second create on an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"TEACHING_GRADE_DB\" (" + //
                "\"GRADE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: gradeId
                "\"GRADE_NAME\" TEXT," + // 1: gradeName
                "\"SELECTED\" TEXT," + // 2: selected
                "\"STAGE\" TEXT," + // 3: stage
                "\"BIT\" TEXT," + // 4: bit
                "\"SUBJECT_BIT\" TEXT);"; // 5: subjectBit
        // SQLiteDatabase handles go through NBSSQLiteInstrumentation.execSQL; other Database types
        // execute directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db ,sql);
        }

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHING_GRADE_DB\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db ,sql);
        }

    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeachingGradeDB entity) {
        // Clearing first keeps a null field from inheriting a value bound on an earlier use of
        // this statement.
        stmt.clearBindings();
 
        // Parameter index equals ordinal + 1: gradeId is 1 and subjectBit (ordinal 5) is 6. A null
        // gradeId leaves the NOT NULL key unbound, so the row is rejected.
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(1, gradeId);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(2, gradeName);
        }
 
        String selected = entity.getSelected();
        if (selected != null) {
            stmt.bindString(3, selected);
        }
 
        String stage = entity.getStage();
        if (stage != null) {
            stmt.bindString(4, stage);
        }
 
        // bindString keeps the value as text, matching the TEXT column.
        String bit = entity.getBit();
        if (bit != null) {
            stmt.bindString(5, bit);
        }
 
        String subjectBit = entity.getSubjectBit();
        if (subjectBit != null) {
            stmt.bindString(6, subjectBit);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeachingGradeDB entity) {
        // Must bind the same six parameters in the same order as the overload above.
        stmt.clearBindings();
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(1, gradeId);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(2, gradeName);
        }
 
        String selected = entity.getSelected();
        if (selected != null) {
            stmt.bindString(3, selected);
        }
 
        String stage = entity.getStage();
        if (stage != null) {
            stmt.bindString(4, stage);
        }
 
        String bit = entity.getBit();
        if (bit != null) {
            stmt.bindString(5, bit);
        }
 
        String subjectBit = entity.getSubjectBit();
        if (subjectBit != null) {
            stmt.bindString(6, subjectBit);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column, read at offset; null if the column holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeachingGradeDB readEntity(Cursor cursor, int offset) {
        // Reads offset + 0 through offset + 5 in constructor order; a caller whose row starts this
        // entity at column 3 passes offset 3 and gradeName comes from column 4.
        TeachingGradeDB entity = new TeachingGradeDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // gradeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gradeName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selected
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // subjectBit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeachingGradeDB entity, int offset) {
        // Overwrites all six fields of an existing instance, nulls included.
        entity.setGradeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGradeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelected(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubjectBit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TeachingGradeDB entity, long rowId) {
        // The supplied grade id is the key, so the rowId from the insert is discarded.
        return entity.getGradeId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TeachingGradeDB entity) {
        // Null entity returns null instead of throwing.
        if(entity != null) {
            return entity.getGradeId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows in-place refresh through the setter-based readEntity above.
        return true;
    }
    
}
