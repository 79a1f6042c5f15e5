/*
 * Maps StudentInMerchant objects to rows of a six-column SQLite table keyed by a TEXT student id.
 * The greenDAO AbstractDao base class drives it: createTable and dropTable manage the schema, a
 * bindValues overload fills statement parameters on writes, and readKey and readEntity turn cursor
 * rows back into objects. Every index here must match the Properties ordinals and the column order
 * in createTable.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_IN_MERCHANT".
*/
public class StudentInMerchantDao extends AbstractDao<StudentInMerchant, String> {

    /**
     * Must match the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "STUDENT_IN_MERCHANT";

    /**
     * Properties of entity StudentInMerchant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are the column's 0-based position in a row, field type, field name,
         * primary-key flag and SQL column name. Here the key sits at position 0.
         */
        public final static Property StudentIdinMerchant = new Property(0, String.class, "studentIdinMerchant", true, "STUDENT_IDIN_MERCHANT");
        public final static Property GradeIdinMerchant = new Property(1, String.class, "gradeIdinMerchant", false, "GRADE_IDIN_MERCHANT");
        public final static Property GradeNameinMerchant = new Property(2, String.class, "gradeNameinMerchant", false, "GRADE_NAMEIN_MERCHANT");
        public final static Property MerchantId = new Property(3, String.class, "merchantId", false, "MERCHANT_ID");
        public final static Property MerchantName = new Property(4, String.class, "merchantName", false, "MERCHANT_NAME");
        public final static Property StudentNameinMerchant = new Property(5, String.class, "studentNameinMerchant", false, "STUDENT_NAMEIN_MERCHANT");
    }


    public StudentInMerchantDao(DaoConfig config) {
        super(config);
    }
    
    public StudentInMerchantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"STUDENT_IN_MERCHANT\" (" + //
                "\"STUDENT_IDIN_MERCHANT\" TEXT PRIMARY KEY NOT NULL ," + // 0: studentIdinMerchant
                "\"GRADE_IDIN_MERCHANT\" TEXT," + // 1: gradeIdinMerchant
                "\"GRADE_NAMEIN_MERCHANT\" TEXT," + // 2: gradeNameinMerchant
                "\"MERCHANT_ID\" TEXT," + // 3: merchantId
                "\"MERCHANT_NAME\" TEXT," + // 4: merchantName
                "\"STUDENT_NAMEIN_MERCHANT\" TEXT);"; // 5: studentNameinMerchant
        // A SQLiteDatabase handle is passed to NBSSQLiteInstrumentation.execSQL; any other
        // Database runs the SQL itself. Both branches run the same statement.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db ,sql);
        }

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_IN_MERCHANT\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db ,sql);
        }

    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentInMerchant entity) {
        // Clearing first makes any field skipped below for being null go in as SQL NULL, not a
        // value left from an earlier bind on this statement.
        stmt.clearBindings();
 
        // Parameters are 1-based, one above the Property ordinal: the id (ordinal 0) binds to 1
        // and merchantId (ordinal 3) binds to 4. A null id leaves parameter 1 unbound, and the NOT
        // NULL key then rejects the row.
        String studentIdinMerchant = entity.getStudentIdinMerchant();
        if (studentIdinMerchant != null) {
            stmt.bindString(1, studentIdinMerchant);
        }
 
        String gradeIdinMerchant = entity.getGradeIdinMerchant();
        if (gradeIdinMerchant != null) {
            stmt.bindString(2, gradeIdinMerchant);
        }
 
        String gradeNameinMerchant = entity.getGradeNameinMerchant();
        if (gradeNameinMerchant != null) {
            stmt.bindString(3, gradeNameinMerchant);
        }
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(4, merchantId);
        }
 
        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(5, merchantName);
        }
 
        String studentNameinMerchant = entity.getStudentNameinMerchant();
        if (studentNameinMerchant != null) {
            stmt.bindString(6, studentNameinMerchant);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentInMerchant entity) {
        // Same binding for a raw Android SQLiteStatement; change both overloads together when
        // columns change.
        stmt.clearBindings();
 
        String studentIdinMerchant = entity.getStudentIdinMerchant();
        if (studentIdinMerchant != null) {
            stmt.bindString(1, studentIdinMerchant);
        }
 
        String gradeIdinMerchant = entity.getGradeIdinMerchant();
        if (gradeIdinMerchant != null) {
            stmt.bindString(2, gradeIdinMerchant);
        }
 
        String gradeNameinMerchant = entity.getGradeNameinMerchant();
        if (gradeNameinMerchant != null) {
            stmt.bindString(3, gradeNameinMerchant);
        }
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(4, merchantId);
        }
 
        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(5, merchantName);
        }
 
        String studentNameinMerchant = entity.getStudentNameinMerchant();
        if (studentNameinMerchant != null) {
            stmt.bindString(6, studentNameinMerchant);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is this entity's first column, so it is read at offset itself; SQL NULL becomes
        // Java null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StudentInMerchant readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, 0 for a plain table query. Each
        // field is read at offset plus its ordinal, e.g. merchantName at offset + 4, in
        // constructor argument order.
        StudentInMerchant entity = new StudentInMerchant( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // studentIdinMerchant
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gradeIdinMerchant
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gradeNameinMerchant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // merchantId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // merchantName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // studentNameinMerchant
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentInMerchant entity, int offset) {
        // Overwrites every field of an existing instance from the same positions.
        entity.setStudentIdinMerchant(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGradeIdinMerchant(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGradeNameinMerchant(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMerchantId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMerchantName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudentNameinMerchant(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(StudentInMerchant entity, long rowId) {
        // The key is the caller-supplied text id, so the insert's rowId is ignored.
        return entity.getStudentIdinMerchant();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(StudentInMerchant entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getStudentIdinMerchant();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that existing instances may be refreshed in place through the
        // setter-based readEntity.
        return true;
    }
    
}
