/*
 * Stores CommitTeachingResult objects in the COMMIT_TEACHING_RESULT table through greenDAO's
 * AbstractDao. The table has four TEXT columns and is keyed by a String id. The static DDL methods
 * manage the table, bindValues writes an entity's fields into statement parameters 1 to 4, and the
 * readEntity overloads rebuild or refill an entity from a cursor row. Every method depends on the
 * column order id, passport, textbookId, chapterId, so that order must stay the same in the
 * Properties ordinals, the CREATE TABLE text and the bind and cursor positions.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.CommitTeachingResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMMIT_TEACHING_RESULT".
*/
public class CommitTeachingResultDao extends AbstractDao<CommitTeachingResult, String> {

    public static final String TABLENAME = "COMMIT_TEACHING_RESULT";

    /**
     * Properties of entity CommitTeachingResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks the primary key. Each ordinal is the cursor offset read in
         * readEntity and is one below the bind index.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Passport = new Property(1, String.class, "passport", false, "PASSPORT");
        public final static Property TextbookId = new Property(2, String.class, "textbookId", false, "TEXTBOOK_ID");
        public final static Property ChapterId = new Property(3, String.class, "chapterId", false, "CHAPTER_ID");
    }


    public CommitTeachingResultDao(DaoConfig config) {
        super(config);
    }
    
    public CommitTeachingResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the CREATE fails on a table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMIT_TEACHING_RESULT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PASSPORT\" TEXT," + // 1: passport
                "\"TEXTBOOK_ID\" TEXT," + // 2: textbookId
                "\"CHAPTER_ID\" TEXT);"); // 3: chapterId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMIT_TEACHING_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommitTeachingResult entity) {
        // Null fields are left unbound. Clearing first ensures that NULL is written for them,
        // rather than a value left from a previous entity bound to the same statement.
        stmt.clearBindings();
 
        // The ID column is NOT NULL and no key is produced on insert, so the entity must already
        // carry its id.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String passport = entity.getPassport();
        if (passport != null) {
            stmt.bindString(2, passport);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(3, textbookId);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(4, chapterId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform statement type; keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommitTeachingResult entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String passport = entity.getPassport();
        if (passport != null) {
            stmt.bindString(2, passport);
        }
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(3, textbookId);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(4, chapterId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this table's columns begin in the cursor, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CommitTeachingResult readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order: with offset 3, for example, passport is read from
        // cursor column 4.
        CommitTeachingResult entity = new CommitTeachingResult( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // passport
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // textbookId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // chapterId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommitTeachingResult entity, int offset) {
        // Replaces all four fields, the id included, of an entity that already exists.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassport(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextbookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapterId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CommitTeachingResult entity, long rowId) {
        // The String id is the key, so the rowId that SQLite returns for the insert is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(CommitTeachingResult entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed in place, as the
        // setter-based readEntity does.
        return true;
    }
    
}
