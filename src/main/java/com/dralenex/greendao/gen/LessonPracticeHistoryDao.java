/*
 * Reads and writes LessonPracticeHistory objects in the LESSON_PRACTICE_HISTORY table through
 * greenDAO's AbstractDao. Each row has a String primary key and four nullable TEXT columns. The
 * DDL methods create or remove the table, bindValues fills parameters 1 to 5 of an insert or
 * update statement from an entity, and readKey and readEntity turn a cursor row back into one. All
 * of them follow the same five-column order, as given by the Properties ordinals.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.LessonPracticeHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LESSON_PRACTICE_HISTORY".
*/
public class LessonPracticeHistoryDao extends AbstractDao<LessonPracticeHistory, String> {

    /**
     * The SQL in this class spells the name out instead of using this constant, so the two must be
     * kept in step.
     */
    public static final String TABLENAME = "LESSON_PRACTICE_HISTORY";

    /**
     * Properties of entity LessonPracticeHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 and the true flag make Id the key. Positions match the cursor offsets in
         * readEntity and are one below the bind indices, so LevelId at 4 binds at 5.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PassportId = new Property(1, String.class, "passportId", false, "PASSPORT_ID");
        public final static Property ClazzId = new Property(2, String.class, "clazzId", false, "CLAZZ_ID");
        public final static Property LessonId = new Property(3, String.class, "lessonId", false, "LESSON_ID");
        public final static Property LevelId = new Property(4, String.class, "levelId", false, "LEVEL_ID");
    }


    /**
     * Without a DaoSession argument, the DAO has no owning session.
     */
    public LessonPracticeHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public LessonPracticeHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE does nothing on an existing table; with false, it
        // throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_PRACTICE_HISTORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PASSPORT_ID\" TEXT," + // 1: passportId
                "\"CLAZZ_ID\" TEXT," + // 2: clazzId
                "\"LESSON_ID\" TEXT," + // 3: lessonId
                "\"LEVEL_ID\" TEXT);"); // 4: levelId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when asked, so otherwise a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_PRACTICE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonPracticeHistory entity) {
        // Clearing is needed because null fields are skipped. Their parameters must be empty,
        // which SQLite writes as NULL, rather than holding values left from the previous entity.
        stmt.clearBindings();
 
        // The caller must set the key, since ID is NOT NULL and nothing derives it on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(2, passportId);
        }
 
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(3, clazzId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }
 
        String levelId = entity.getLevelId();
        if (levelId != null) {
            stmt.bindString(5, levelId);
        }
    }

    /**
     * Makes the same bindings for the platform statement type, so both overloads must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonPracticeHistory entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String passportId = entity.getPassportId();
        if (passportId != null) {
            stmt.bindString(2, passportId);
        }
 
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(3, clazzId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }
 
        String levelId = entity.getLevelId();
        if (levelId != null) {
            stmt.bindString(5, levelId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is the first of this table's columns, which start at offset in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LessonPracticeHistory readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 4 go in order to id, passportId, clazzId, lessonId and
        // levelId, and a NULL column becomes null.
        LessonPracticeHistory entity = new LessonPracticeHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // passportId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clazzId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // levelId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LessonPracticeHistory entity, int offset) {
        // Overwrites all five fields of the given entity, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassportId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClazzId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessonId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevelId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LessonPracticeHistory entity, long rowId) {
        // The key is the entity's own id, and the rowId from the insert plays no part.
        return entity.getId();
    }
    
    @Override
    public String getKey(LessonPracticeHistory entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True means entities of this type may be changed in place, as this class's setter-based
        // readEntity does.
        return true;
    }
    
}
