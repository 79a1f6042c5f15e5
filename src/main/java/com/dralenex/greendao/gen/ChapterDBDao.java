/*
 * Maps ChapterDB objects to rows of the CHAPTER_DB table and back through greenDAO's AbstractDao,
 * keyed by a String id. createTable and dropTable issue the DDL. The two bindValues overloads copy
 * an entity's twelve fields into statement parameters 1 to 12 for writing, and the readEntity
 * overloads copy a cursor row into a new or an existing entity. All of these rely on one shared
 * column order, the one fixed by the Properties ordinals and the CREATE TABLE text, so a column
 * that is added or moved must change in every method together.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.ChapterDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAPTER_DB".
*/
public class ChapterDBDao extends AbstractDao<ChapterDB, String> {

    /**
     * The createTable and dropTable SQL spells this name out literally, so renaming the table
     * means changing both places as well as this constant.
     */
    public static final String TABLENAME = "CHAPTER_DB";

    /**
     * Properties of entity ChapterDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It equals the cursor offset that readEntity
         * reads and is one below the bind index, so Id at 0 binds at 1. The true flag marks the
         * primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Passport = new Property(1, String.class, "passport", false, "PASSPORT");
        public final static Property TextbookVersionId = new Property(2, String.class, "textbookVersionId", false, "TEXTBOOK_VERSION_ID");
        public final static Property TextbookId = new Property(3, String.class, "textbookId", false, "TEXTBOOK_ID");
        public final static Property ChapterId = new Property(4, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(5, String.class, "chapterName", false, "CHAPTER_NAME");
        /**
         * ChapterNo is a primitive int mapped to a NOT NULL INTEGER column, so it is always
         * written and is read without a null check.
         */
        public final static Property ChapterNo = new Property(6, int.class, "chapterNo", false, "CHAPTER_NO");
        /**
         * QuestionCount is held as TEXT, not as a number, so comparisons on it are string
         * comparisons: "10" sorts before "9".
         */
        public final static Property QuestionCount = new Property(7, String.class, "questionCount", false, "QUESTION_COUNT");
        public final static Property QuestionList = new Property(8, String.class, "questionList", false, "QUESTION_LIST");
        public final static Property CurrentNum = new Property(9, int.class, "currentNum", false, "CURRENT_NUM");
        public final static Property Result = new Property(10, String.class, "result", false, "RESULT");
        /**
         * The boolean is kept in an INTEGER column as 1 or 0.
         */
        public final static Property FinishUpdate = new Property(11, boolean.class, "finishUpdate", false, "FINISH_UPDATE");
    }


    /**
     * This constructor leaves the DAO without a DaoSession; the one below also records the session
     * that owns it.
     */
    public ChapterDBDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, and the CREATE then fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and every bind and cursor
        // position used below.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_DB\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PASSPORT\" TEXT," + // 1: passport
                "\"TEXTBOOK_VERSION_ID\" TEXT," + // 2: textbookVersionId
                "\"TEXTBOOK_ID\" TEXT," + // 3: textbookId
                "\"CHAPTER_ID\" TEXT," + // 4: chapterId
                "\"CHAPTER_NAME\" TEXT," + // 5: chapterName
                "\"CHAPTER_NO\" INTEGER NOT NULL ," + // 6: chapterNo
                "\"QUESTION_COUNT\" TEXT," + // 7: questionCount
                "\"QUESTION_LIST\" TEXT," + // 8: questionList
                "\"CURRENT_NUM\" INTEGER NOT NULL ," + // 9: currentNum
                "\"RESULT\" TEXT," + // 10: result
                "\"FINISH_UPDATE\" INTEGER NOT NULL);"); // 11: finishUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement. The indices are 1-based, one above each Property
     * ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterDB entity) {
        // Null fields are skipped rather than bound. Clearing first makes them NULL, instead of
        // keeping a value left by an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        // ID is NOT NULL in the table and no key is derived on insert, so an entity whose id is
        // null cannot be stored.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String passport = entity.getPassport();
        if (passport != null) {
            stmt.bindString(2, passport);
        }
 
        String textbookVersionId = entity.getTextbookVersionId();
        if (textbookVersionId != null) {
            stmt.bindString(3, textbookVersionId);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(4, textbookId);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(5, chapterId);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        // Primitive fields have no null case and are always bound.
        stmt.bindLong(7, entity.getChapterNo());
 
        String questionCount = entity.getQuestionCount();
        if (questionCount != null) {
            stmt.bindString(8, questionCount);
        }
 
        String questionList = entity.getQuestionList();
        if (questionList != null) {
            stmt.bindString(9, questionList);
        }
        stmt.bindLong(10, entity.getCurrentNum());
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(11, result);
        }
        // true is stored as 1 and false as 0, which matches the != 0 test used when reading.
        stmt.bindLong(12, entity.getFinishUpdate() ? 1L: 0L);
    }

    /**
     * This overload makes the same bindings as the DatabaseStatement one, for the platform
     * SQLiteStatement type. The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterDB entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String passport = entity.getPassport();
        if (passport != null) {
            stmt.bindString(2, passport);
        }
 
        String textbookVersionId = entity.getTextbookVersionId();
        if (textbookVersionId != null) {
            stmt.bindString(3, textbookVersionId);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(4, textbookId);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(5, chapterId);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        stmt.bindLong(7, entity.getChapterNo());
 
        String questionCount = entity.getQuestionCount();
        if (questionCount != null) {
            stmt.bindString(8, questionCount);
        }
 
        String questionList = entity.getQuestionList();
        if (questionList != null) {
            stmt.bindString(9, questionList);
        }
        stmt.bindLong(10, entity.getCurrentNum());
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(11, result);
        }
        stmt.bindLong(12, entity.getFinishUpdate() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, which is not zero when other
        // columns come before it. The key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChapterDB readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties order. With offset 0, chapterNo comes from
        // cursor column 6 and finishUpdate from column 11, and a NULL text column becomes null.
        ChapterDB entity = new ChapterDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // passport
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // textbookVersionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // textbookId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chapterId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chapterName
            cursor.getInt(offset + 6), // chapterNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // questionCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // questionList
            cursor.getInt(offset + 9), // currentNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // result
            cursor.getShort(offset + 11) != 0 // finishUpdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChapterDB entity, int offset) {
        // Overwrites every field of an existing entity from the row, its id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassport(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextbookVersionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTextbookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check is made here because CHAPTER_NO is declared NOT NULL; CURRENT_NUM below
        // is read the same way.
        entity.setChapterNo(cursor.getInt(offset + 6));
        entity.setQuestionCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuestionList(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCurrentNum(cursor.getInt(offset + 9));
        entity.setResult(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setFinishUpdate(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChapterDB entity, long rowId) {
        // The key is the entity's own String id, so the SQLite rowId from the insert is ignored
        // and the entity is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(ChapterDB entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that ChapterDB objects can be changed in place,
        // which the setter-based readEntity overload does.
        return true;
    }
    
}
