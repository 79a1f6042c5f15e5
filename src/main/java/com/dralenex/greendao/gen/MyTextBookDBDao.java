/*
 * Maps MyTextBookDB objects to the MY_TEXT_BOOK_DB table through greenDAO's AbstractDao. Field n
 * sits at column n, bind index n+1 and cursor offset n, with the auto-incremented integer key _id
 * first. A null id on insert lets SQLite assign the row id, which updateKeyAfterInsert writes back
 * into the entity. Every other field is text and may be NULL.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.MyTextBookDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_TEXT_BOOK_DB".
*/
public class MyTextBookDBDao extends AbstractDao<MyTextBookDB, Long> {

    public static final String TABLENAME = "MY_TEXT_BOOK_DB";

    /**
     * Properties of entity MyTextBookDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key has ordinal 0, which is why readKey reads offset+0 and bindValues binds it at
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TextbookId = new Property(1, String.class, "textbookId", false, "TEXTBOOK_ID");
        public final static Property TextbookName = new Property(2, String.class, "textbookName", false, "TEXTBOOK_NAME");
        public final static Property StudentTextbookId = new Property(3, String.class, "studentTextbookId", false, "STUDENT_TEXTBOOK_ID");
        /**
         * Both counts are TEXT columns, so comparisons and ordering on them in SQL are textual:
         * "10" sorts before "9".
         */
        public final static Property TotalQuestionCount = new Property(4, String.class, "totalQuestionCount", false, "TOTAL_QUESTION_COUNT");
        public final static Property DoneQuestionCount = new Property(5, String.class, "doneQuestionCount", false, "DONE_QUESTION_COUNT");
        public final static Property GradeId = new Property(6, String.class, "gradeId", false, "GRADE_ID");
        public final static Property SubjectId = new Property(7, String.class, "subjectId", false, "SUBJECT_ID");
        public final static Property OwnerName = new Property(8, String.class, "ownerName", false, "OWNER_NAME");
    }


    public MyTextBookDBDao(DaoConfig config) {
        super(config);
    }
    
    public MyTextBookDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat call into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the row id. NULL on insert gets the
        // next value, and ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_TEXT_BOOK_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXTBOOK_ID\" TEXT," + // 1: textbookId
                "\"TEXTBOOK_NAME\" TEXT," + // 2: textbookName
                "\"STUDENT_TEXTBOOK_ID\" TEXT," + // 3: studentTextbookId
                "\"TOTAL_QUESTION_COUNT\" TEXT," + // 4: totalQuestionCount
                "\"DONE_QUESTION_COUNT\" TEXT," + // 5: doneQuestionCount
                "\"GRADE_ID\" TEXT," + // 6: gradeId
                "\"SUBJECT_ID\" TEXT," + // 7: subjectId
                "\"OWNER_NAME\" TEXT);"); // 8: ownerName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_TEXT_BOOK_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyTextBookDB entity) {
        // Null fields are skipped below, so clearing first sets all nine parameters to NULL.
        // Otherwise a reused statement would keep the previous entity's values.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite generates the key. A set id is inserted as
        // given, and a plain INSERT with an id already in the table violates the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(2, textbookId);
        }
 
        String textbookName = entity.getTextbookName();
        if (textbookName != null) {
            stmt.bindString(3, textbookName);
        }
 
        String studentTextbookId = entity.getStudentTextbookId();
        if (studentTextbookId != null) {
            stmt.bindString(4, studentTextbookId);
        }
 
        String totalQuestionCount = entity.getTotalQuestionCount();
        if (totalQuestionCount != null) {
            stmt.bindString(5, totalQuestionCount);
        }
 
        String doneQuestionCount = entity.getDoneQuestionCount();
        if (doneQuestionCount != null) {
            stmt.bindString(6, doneQuestionCount);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(7, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(8, subjectId);
        }
 
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(9, ownerName);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same fields at the same nine indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyTextBookDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(2, textbookId);
        }
 
        String textbookName = entity.getTextbookName();
        if (textbookName != null) {
            stmt.bindString(3, textbookName);
        }
 
        String studentTextbookId = entity.getStudentTextbookId();
        if (studentTextbookId != null) {
            stmt.bindString(4, studentTextbookId);
        }
 
        String totalQuestionCount = entity.getTotalQuestionCount();
        if (totalQuestionCount != null) {
            stmt.bindString(5, totalQuestionCount);
        }
 
        String doneQuestionCount = entity.getDoneQuestionCount();
        if (doneQuestionCount != null) {
            stmt.bindString(6, doneQuestionCount);
        }
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(7, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(8, subjectId);
        }
 
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(9, ownerName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset+0. A NULL there becomes a null Long
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyTextBookDB readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so that NULL stays null. getLong is used only for the key,
        // and the argument order must follow the constructor, which matches ordinals 0 to 8.
        MyTextBookDB entity = new MyTextBookDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // textbookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // textbookName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // studentTextbookId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // totalQuestionCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // doneQuestionCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gradeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subjectId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // ownerName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyTextBookDB entity, int offset) {
        // Overwrites every field of an existing object, so a NULL column clears the field instead
        // of leaving its previous value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTextbookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextbookName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudentTextbookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalQuestionCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoneQuestionCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGradeId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubjectId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOwnerName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyTextBookDB entity, long rowId) {
        // Writes the generated row id back so the entity now carries its key. For example, an
        // insert that SQLite assigns row 3 leaves getId() returning 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyTextBookDB entity) {
        // A null entity yields null, and so does an entity that has not been inserted yet, because
        // its id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true tells the base class that entities of this type may be updated in place.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
