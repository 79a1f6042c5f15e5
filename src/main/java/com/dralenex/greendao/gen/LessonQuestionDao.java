/*
 * Maps LessonQuestion objects to rows of the LESSON_QUESTION table for greenDAO's AbstractDao,
 * which drives inserts, loads and updates through these overrides. The Properties ordinals, the
 * column order in createTable, the 1-based bind indices in both bindValues methods and the cursor
 * offsets in the readEntity methods all describe one layout. Field n sits at column n, bind index
 * n+1 and cursor position offset+n, so adding or moving a field means changing all four places
 * together. The key is a caller-supplied text ID in column 0, so readKey, getKey and
 * updateKeyAfterInsert all deal in that string rather than a generated row id. Every column except
 * ID and CORRECT may be NULL, and null fields round-trip as null.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.LessonQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LESSON_QUESTION".
*/
public class LessonQuestionDao extends AbstractDao<LessonQuestion, String> {

    /**
     * The SQL strings in createTable and dropTable repeat this name literally instead of using the
     * constant, so renaming the table means editing those two methods as well.
     */
    public static final String TABLENAME = "LESSON_QUESTION";

    /**
     * Properties of entity LessonQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and its offset in
         * readEntity. Only Id is flagged as the key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property StudentLessonPracticeId = new Property(1, String.class, "studentLessonPracticeId", false, "STUDENT_LESSON_PRACTICE_ID");
        public final static Property PassportId = new Property(2, String.class, "passportId", false, "PASSPORT_ID");
        public final static Property ClazzId = new Property(3, String.class, "clazzId", false, "CLAZZ_ID");
        public final static Property LessonId = new Property(4, String.class, "lessonId", false, "LESSON_ID");
        public final static Property LevelId = new Property(5, String.class, "levelId", false, "LEVEL_ID");
        public final static Property QuestionId = new Property(6, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Num = new Property(7, String.class, "num", false, "NUM");
        public final static Property QuestionType = new Property(8, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property QuestionSem = new Property(9, String.class, "questionSem", false, "QUESTION_SEM");
        public final static Property Score = new Property(10, String.class, "score", false, "SCORE");
        public final static Property ResultsBean = new Property(11, String.class, "resultsBean", false, "RESULTS_BEAN");
        public final static Property Answers = new Property(12, String.class, "answers", false, "ANSWERS");
        /**
         * Correct is the only primitive field here. Its column is INTEGER NOT NULL, so it never
         * reads back as null.
         */
        public final static Property Correct = new Property(13, int.class, "correct", false, "CORRECT");
        public final static Property GuideThink = new Property(14, String.class, "guideThink", false, "GUIDE_THINK");
        public final static Property Analysis = new Property(15, String.class, "analysis", false, "ANALYSIS");
        public final static Property KnowledgePoints = new Property(16, String.class, "knowledgePoints", false, "KNOWLEDGE_POINTS");
    }


    public LessonQuestionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also hands the owning session to the base class.
     */
    public LessonQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on a
        // database that already has the table then does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an insert with a null id fails the NOT NULL
        // constraint rather than getting a generated key. CORRECT is the only other NOT NULL
        // column.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_QUESTION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"STUDENT_LESSON_PRACTICE_ID\" TEXT," + // 1: studentLessonPracticeId
                "\"PASSPORT_ID\" TEXT," + // 2: passportId
                "\"CLAZZ_ID\" TEXT," + // 3: clazzId
                "\"LESSON_ID\" TEXT," + // 4: lessonId
                "\"LEVEL_ID\" TEXT," + // 5: levelId
                "\"QUESTION_ID\" TEXT," + // 6: questionId
                "\"NUM\" TEXT," + // 7: num
                "\"QUESTION_TYPE\" TEXT," + // 8: questionType
                "\"QUESTION_SEM\" TEXT," + // 9: questionSem
                "\"SCORE\" TEXT," + // 10: score
                "\"RESULTS_BEAN\" TEXT," + // 11: resultsBean
                "\"ANSWERS\" TEXT," + // 12: answers
                "\"CORRECT\" INTEGER NOT NULL ," + // 13: correct
                "\"GUIDE_THINK\" TEXT," + // 14: guideThink
                "\"ANALYSIS\" TEXT," + // 15: analysis
                "\"KNOWLEDGE_POINTS\" TEXT);"); // 16: knowledgePoints
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error. With true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonQuestion entity) {
        // Null fields below are skipped rather than bound, and statements can be reused across
        // entities. Clearing first resets every parameter to NULL; without it, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        // Bind indices are 1-based: field ordinal n binds at index n+1. For example, id (ordinal
        // 0) binds at 1 and knowledgePoints (ordinal 16) binds at 17.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String studentLessonPracticeId = entity.getStudentLessonPracticeId();
        if (studentLessonPracticeId != null) {
            stmt.bindString(2, studentLessonPracticeId);
        }
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(3, passportId);
        }
 
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(4, clazzId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(5, lessonId);
        }
 
        String levelId = entity.getLevelId();
        if (levelId != null) {
            stmt.bindString(6, levelId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(7, questionId);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(8, num);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(9, questionType);
        }
 
        String questionSem = entity.getQuestionSem();
        if (questionSem != null) {
            stmt.bindString(10, questionSem);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(11, score);
        }
 
        String resultsBean = entity.getResultsBean();
        if (resultsBean != null) {
            stmt.bindString(12, resultsBean);
        }
 
        String answers = entity.getAnswers();
        if (answers != null) {
            stmt.bindString(13, answers);
        }
        // Bound unconditionally because the int getter cannot be null and the column is NOT NULL.
        // The int widens to long, so a correct value of 1 is stored as INTEGER 1.
        stmt.bindLong(14, entity.getCorrect());
 
        String guideThink = entity.getGuideThink();
        if (guideThink != null) {
            stmt.bindString(15, guideThink);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(16, analysis);
        }
 
        String knowledgePoints = entity.getKnowledgePoints();
        if (knowledgePoints != null) {
            stmt.bindString(17, knowledgePoints);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Both must keep identical indices, or rows written through one path would put fields in the
     * wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonQuestion entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String studentLessonPracticeId = entity.getStudentLessonPracticeId();
        if (studentLessonPracticeId != null) {
            stmt.bindString(2, studentLessonPracticeId);
        }
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(3, passportId);
        }
 
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(4, clazzId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(5, lessonId);
        }
 
        String levelId = entity.getLevelId();
        if (levelId != null) {
            stmt.bindString(6, levelId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(7, questionId);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(8, num);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(9, questionType);
        }
 
        String questionSem = entity.getQuestionSem();
        if (questionSem != null) {
            stmt.bindString(10, questionSem);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(11, score);
        }
 
        String resultsBean = entity.getResultsBean();
        if (resultsBean != null) {
            stmt.bindString(12, resultsBean);
        }
 
        String answers = entity.getAnswers();
        if (answers != null) {
            stmt.bindString(13, answers);
        }
        stmt.bindLong(14, entity.getCorrect());
 
        String guideThink = entity.getGuideThink();
        if (guideThink != null) {
            stmt.bindString(15, guideThink);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(16, analysis);
        }
 
        String knowledgePoints = entity.getKnowledgePoints();
        if (knowledgePoints != null) {
            stmt.bindString(17, knowledgePoints);
        }
    }

    /**
     * The key is the first column, so it is read at offset+0. The offset is where this entity's
     * columns begin in the cursor.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LessonQuestion readEntity(Cursor cursor, int offset) {
        // Every text column is checked with isNull first so that SQL NULL becomes Java null.
        // Correct uses getInt without a check because its column is NOT NULL. The argument order
        // must match the LessonQuestion constructor, which here follows ordinals 0 to 16.
        LessonQuestion entity = new LessonQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentLessonPracticeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // passportId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clazzId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lessonId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // levelId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // questionId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // questionType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // questionSem
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // score
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // resultsBean
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // answers
            cursor.getInt(offset + 13), // correct
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // guideThink
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // analysis
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // knowledgePoints
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LessonQuestion entity, int offset) {
        // Overwrites every field of an existing object from the row, so a NULL column clears the
        // field rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStudentLessonPracticeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassportId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClazzId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLessonId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevelId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuestionType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQuestionSem(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScore(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResultsBean(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAnswers(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCorrect(cursor.getInt(offset + 13));
        entity.setGuideThink(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAnalysis(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKnowledgePoints(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * Ignores the row id SQLite assigns. The key is the text ID the caller set before inserting,
     * so it is returned unchanged and the entity is not modified.
     */
    @Override
    protected final String updateKeyAfterInsert(LessonQuestion entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(LessonQuestion entity) {
        // Returns null for a null entity instead of throwing. Otherwise it returns the text ID,
        // which is also null if it was never set.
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
