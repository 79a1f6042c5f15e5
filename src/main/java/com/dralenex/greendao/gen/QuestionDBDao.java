/*
 * Maps QuestionDB objects to and from the QUESTION_DB table through greenDAO's AbstractDao, keyed
 * by the text ID column. createTable and dropTable manage the schema. AbstractDao calls the
 * bindValues overloads to fill insert and update statements, and calls readEntity and readKey to
 * rebuild entities from cursor rows. The eighteen columns are fourteen nullable TEXT columns, the
 * NOT NULL TEXT key and three NOT NULL INTEGER columns. The key ID sits at ordinal 14, in the
 * middle, so adding or moving a column means renumbering Properties, the table definition, every
 * bind index and every cursor offset together.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.QuestionDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_DB".
*/
public class QuestionDBDao extends AbstractDao<QuestionDB, String> {

    /**
     * Must equal the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_DB";

    /**
     * Properties of entity QuestionDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * ordinals run 0 to 17 without gaps, matching the column positions.
         */
        public final static Property PaperId = new Property(0, String.class, "paperId", false, "PAPER_ID");
        public final static Property ChapterId = new Property(1, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PassportId = new Property(2, String.class, "passportId", false, "PASSPORT_ID");
        public final static Property ResultsBean = new Property(3, String.class, "resultsBean", false, "RESULTS_BEAN");
        public final static Property QuestionId = new Property(4, String.class, "questionId", false, "QUESTION_ID");
        public final static Property ChapterQuestionId = new Property(5, String.class, "chapterQuestionId", false, "CHAPTER_QUESTION_ID");
        /**
         * orderNo, correct and difficulty are primitive ints, stored in NOT NULL INTEGER columns.
         */
        public final static Property OrderNo = new Property(6, int.class, "orderNo", false, "ORDER_NO");
        public final static Property QuestionType = new Property(7, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property QuestionSem = new Property(8, String.class, "questionSem", false, "QUESTION_SEM");
        public final static Property GuideThink = new Property(9, String.class, "guideThink", false, "GUIDE_THINK");
        public final static Property Analysis = new Property(10, String.class, "analysis", false, "ANALYSIS");
        public final static Property KnowledgePoint = new Property(11, String.class, "knowledgePoint", false, "KNOWLEDGE_POINT");
        public final static Property Options = new Property(12, String.class, "options", false, "OPTIONS");
        public final static Property Answers = new Property(13, String.class, "answers", false, "ANSWERS");
        /**
         * Id is the only primary-key Property, yet ordinals 15 to 17 follow it, which is why
         * readKey reads offset+14 rather than the last column.
         */
        public final static Property Id = new Property(14, String.class, "id", true, "ID");
        public final static Property Correct = new Property(15, int.class, "correct", false, "CORRECT");
        public final static Property TextbookVersionId = new Property(16, String.class, "textbookVersionId", false, "TEXTBOOK_VERSION_ID");
        public final static Property Difficulty = new Property(17, int.class, "difficulty", false, "DIFFICULTY");
    }


    /**
     * Builds the DAO from the table configuration alone.
     */
    public QuestionDBDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared mid-table with PRIMARY KEY NOT NULL, and the INTEGER columns are NOT NULL
        // because their Java fields cannot be null; all other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_DB\" (" + //
                "\"PAPER_ID\" TEXT," + // 0: paperId
                "\"CHAPTER_ID\" TEXT," + // 1: chapterId
                "\"PASSPORT_ID\" TEXT," + // 2: passportId
                "\"RESULTS_BEAN\" TEXT," + // 3: resultsBean
                "\"QUESTION_ID\" TEXT," + // 4: questionId
                "\"CHAPTER_QUESTION_ID\" TEXT," + // 5: chapterQuestionId
                "\"ORDER_NO\" INTEGER NOT NULL ," + // 6: orderNo
                "\"QUESTION_TYPE\" TEXT," + // 7: questionType
                "\"QUESTION_SEM\" TEXT," + // 8: questionSem
                "\"GUIDE_THINK\" TEXT," + // 9: guideThink
                "\"ANALYSIS\" TEXT," + // 10: analysis
                "\"KNOWLEDGE_POINT\" TEXT," + // 11: knowledgePoint
                "\"OPTIONS\" TEXT," + // 12: options
                "\"ANSWERS\" TEXT," + // 13: answers
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 14: id
                "\"CORRECT\" INTEGER NOT NULL ," + // 15: correct
                "\"TEXTBOOK_VERSION_ID\" TEXT," + // 16: textbookVersionId
                "\"DIFFICULTY\" INTEGER NOT NULL);"); // 17: difficulty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "QUESTION_DB", which does nothing when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionDB entity) {
        // Clearing is needed because null string fields are skipped rather than bound; without it
        // a reused statement would carry the previous entity's values into those parameters.
        stmt.clearBindings();
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            // Bind indexes are one-based, always the Property ordinal plus one: paperId at ordinal
            // 0 goes to 1, and id at ordinal 14 goes to 15.
            stmt.bindString(1, paperId);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(3, passportId);
        }
 
        String resultsBean = entity.getResultsBean();
        if (resultsBean != null) {
            stmt.bindString(4, resultsBean);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(5, questionId);
        }
 
        String chapterQuestionId = entity.getChapterQuestionId();
        if (chapterQuestionId != null) {
            stmt.bindString(6, chapterQuestionId);
        }
        // Primitive ints are bound unconditionally as longs, so orderNo always fills parameter 7.
        stmt.bindLong(7, entity.getOrderNo());
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(8, questionType);
        }
 
        String questionSem = entity.getQuestionSem();
        if (questionSem != null) {
            stmt.bindString(9, questionSem);
        }
 
        String guideThink = entity.getGuideThink();
        if (guideThink != null) {
            stmt.bindString(10, guideThink);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(11, analysis);
        }
 
        String knowledgePoint = entity.getKnowledgePoint();
        if (knowledgePoint != null) {
            stmt.bindString(12, knowledgePoint);
        }
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(13, options);
        }
 
        String answers = entity.getAnswers();
        if (answers != null) {
            stmt.bindString(14, answers);
        }
 
        String id = entity.getId();
        if (id != null) {
            // If id is null, parameter 15 stays NULL and the NOT NULL primary key rejects the row,
            // so an id must be set before insert.
            stmt.bindString(15, id);
        }
        // correct and difficulty come after the key, at parameters 16 and 18, with
        // textbookVersionId between them at 17.
        stmt.bindLong(16, entity.getCorrect());
 
        String textbookVersionId = entity.getTextbookVersionId();
        if (textbookVersionId != null) {
            stmt.bindString(17, textbookVersionId);
        }
        stmt.bindLong(18, entity.getDifficulty());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionDB entity) {
        // Duplicate of the DatabaseStatement binding for a raw Android SQLiteStatement; any change
        // to one must also be made to the other.
        stmt.clearBindings();
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(1, paperId);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(3, passportId);
        }
 
        String resultsBean = entity.getResultsBean();
        if (resultsBean != null) {
            stmt.bindString(4, resultsBean);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(5, questionId);
        }
 
        String chapterQuestionId = entity.getChapterQuestionId();
        if (chapterQuestionId != null) {
            stmt.bindString(6, chapterQuestionId);
        }
        stmt.bindLong(7, entity.getOrderNo());
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(8, questionType);
        }
 
        String questionSem = entity.getQuestionSem();
        if (questionSem != null) {
            stmt.bindString(9, questionSem);
        }
 
        String guideThink = entity.getGuideThink();
        if (guideThink != null) {
            stmt.bindString(10, guideThink);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(11, analysis);
        }
 
        String knowledgePoint = entity.getKnowledgePoint();
        if (knowledgePoint != null) {
            stmt.bindString(12, knowledgePoint);
        }
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(13, options);
        }
 
        String answers = entity.getAnswers();
        if (answers != null) {
            stmt.bindString(14, answers);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
        stmt.bindLong(16, entity.getCorrect());
 
        String textbookVersionId = entity.getTextbookVersionId();
        if (textbookVersionId != null) {
            stmt.bindString(17, textbookVersionId);
        }
        stmt.bindLong(18, entity.getDifficulty());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the fifteenth column of this table's block: with offset 0 it comes from
        // cursor column 14.
        return cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
    }    

    @Override
    public QuestionDB readEntity(Cursor cursor, int offset) {
        // Passes all eighteen columns to the constructor in Property order; NULL TEXT columns
        // become null, and the three INTEGER columns are read with getInt without a null check
        // because the schema declares them NOT NULL.
        QuestionDB entity = new QuestionDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // paperId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // passportId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resultsBean
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questionId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chapterQuestionId
            cursor.getInt(offset + 6), // orderNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // questionType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // questionSem
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // guideThink
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // analysis
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // knowledgePoint
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // options
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // answers
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // id
            cursor.getInt(offset + 15), // correct
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // textbookVersionId
            cursor.getInt(offset + 17) // difficulty
        );
        return entity;
    }
     
    /**
     * Reuses a caller-supplied instance instead of allocating one, overwriting all eighteen
     * fields, id included, from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, QuestionDB entity, int offset) {
        entity.setPaperId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassportId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResultsBean(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterQuestionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderNo(cursor.getInt(offset + 6));
        entity.setQuestionType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuestionSem(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGuideThink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAnalysis(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKnowledgePoint(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOptions(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnswers(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCorrect(cursor.getInt(offset + 15));
        entity.setTextbookVersionId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDifficulty(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final String updateKeyAfterInsert(QuestionDB entity, long rowId) {
        // The key is a string the entity already carries, so the SQLite rowId from the insert is
        // ignored and getId() is returned as is.
        return entity.getId();
    }
    
    @Override
    public String getKey(QuestionDB entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao issue updates for existing QuestionDB rows, matched on ID.
        return true;
    }
    
}
