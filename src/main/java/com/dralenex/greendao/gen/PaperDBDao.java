/*
 * Maps PaperDB objects to and from rows of the PAPER_DB SQLite table through greenDAO's
 * AbstractDao, keyed by the text ID column. The static createTable and dropTable issue the schema
 * statements. AbstractDao then calls the bindValues overloads to fill insert and update statements
 * from an entity, and calls readEntity and readKey to build or refill entities from a cursor row.
 * All of these share one fixed order of fourteen columns with ID last. The ordinal in Properties,
 * the column in the CREATE statement, the bind index (ordinal plus one) and the cursor position
 * (offset plus ordinal) must therefore change together.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.PaperDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PAPER_DB".
*/
public class PaperDBDao extends AbstractDao<PaperDB, String> {

    /**
     * Unquoted table name; it must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PAPER_DB";

    /**
     * Properties of entity PaperDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the entity field name, whether it is the
         * primary key, and the column name; the ordinal is the column's position in the table and
         * in cursor rows.
         */
        public final static Property Passport = new Property(0, String.class, "passport", false, "PASSPORT");
        /**
         * The two boolean fields are stored as INTEGER 0 or 1, as written in bindValues and read
         * back in readEntity.
         */
        public final static Property FinishUpdateChaper = new Property(1, boolean.class, "finishUpdateChaper", false, "FINISH_UPDATE_CHAPER");
        public final static Property FinishUpdateAll = new Property(2, boolean.class, "finishUpdateAll", false, "FINISH_UPDATE_ALL");
        public final static Property TextbookVersionId = new Property(3, String.class, "textbookVersionId", false, "TEXTBOOK_VERSION_ID");
        public final static Property Version = new Property(4, int.class, "version", false, "VERSION");
        public final static Property TextbookId = new Property(5, String.class, "textbookId", false, "TEXTBOOK_ID");
        public final static Property TextbookName = new Property(6, String.class, "textbookName", false, "TEXTBOOK_NAME");
        public final static Property Vcoin = new Property(7, String.class, "vcoin", false, "VCOIN");
        public final static Property LogoUrl = new Property(8, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property OwnerName = new Property(9, String.class, "ownerName", false, "OWNER_NAME");
        public final static Property ModifyDate = new Property(10, String.class, "modifyDate", false, "MODIFY_DATE");
        public final static Property LearningObjectives = new Property(11, String.class, "learningObjectives", false, "LEARNING_OBJECTIVES");
        public final static Property Introduction = new Property(12, String.class, "introduction", false, "INTRODUCTION");
        /**
         * Only Id passes true for the primary-key flag, and it sits at ordinal 13, the last
         * column, which readKey and the final bind both rely on.
         */
        public final static Property Id = new Property(13, String.class, "id", true, "ID");
    }


    /**
     * Builds the DAO from the table configuration alone, passing nothing else to AbstractDao.
     */
    public PaperDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form but also hands the session to AbstractDao.
     */
    public PaperDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example ifNotExists true yields CREATE TABLE IF NOT EXISTS "PAPER_DB" (...), so
        // running it against an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three NOT NULL INTEGER columns hold the primitive boolean and int fields, which can
        // never be null in the entity; every TEXT column except ID accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_DB\" (" + //
                "\"PASSPORT\" TEXT," + // 0: passport
                "\"FINISH_UPDATE_CHAPER\" INTEGER NOT NULL ," + // 1: finishUpdateChaper
                "\"FINISH_UPDATE_ALL\" INTEGER NOT NULL ," + // 2: finishUpdateAll
                "\"TEXTBOOK_VERSION_ID\" TEXT," + // 3: textbookVersionId
                "\"VERSION\" INTEGER NOT NULL ," + // 4: version
                "\"TEXTBOOK_ID\" TEXT," + // 5: textbookId
                "\"TEXTBOOK_NAME\" TEXT," + // 6: textbookName
                "\"VCOIN\" TEXT," + // 7: vcoin
                "\"LOGO_URL\" TEXT," + // 8: logoUrl
                "\"OWNER_NAME\" TEXT," + // 9: ownerName
                "\"MODIFY_DATE\" TEXT," + // 10: modifyDate
                "\"LEARNING_OBJECTIVES\" TEXT," + // 11: learningObjectives
                "\"INTRODUCTION\" TEXT," + // 12: introduction
                "\"ID\" TEXT PRIMARY KEY NOT NULL);"); // 13: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true it is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperDB entity) {
        // Clearing first matters because statements are reused: a null field below is simply not
        // bound, and only this reset makes its parameter NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        String passport = entity.getPassport();
        if (passport != null) {
            // Parameter indexes are one-based, so each is the Property ordinal plus one; passport
            // at ordinal 0 binds to 1.
            stmt.bindString(1, passport);
        }
        // true binds 1 and false binds 0, matching the != 0 test used when reading.
        stmt.bindLong(2, entity.getFinishUpdateChaper() ? 1L: 0L);
        stmt.bindLong(3, entity.getFinishUpdateAll() ? 1L: 0L);
 
        String textbookVersionId = entity.getTextbookVersionId();
        if (textbookVersionId != null) {
            stmt.bindString(4, textbookVersionId);
        }
        // version is a primitive int, so it is bound every time with no null check, filling a NOT
        // NULL column.
        stmt.bindLong(5, entity.getVersion());
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(6, textbookId);
        }
 
        String textbookName = entity.getTextbookName();
        if (textbookName != null) {
            stmt.bindString(7, textbookName);
        }
 
        String vcoin = entity.getVcoin();
        if (vcoin != null) {
            stmt.bindString(8, vcoin);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(9, logoUrl);
        }
 
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(10, ownerName);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(11, modifyDate);
        }
 
        String learningObjectives = entity.getLearningObjectives();
        if (learningObjectives != null) {
            stmt.bindString(12, learningObjectives);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(13, introduction);
        }
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 14 NULL, which the ID TEXT PRIMARY KEY NOT NULL column
            // rejects, so every entity needs an id before insert.
            stmt.bindString(14, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperDB entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement;
        // the two must stay identical in index order and null handling.
        stmt.clearBindings();
 
        String passport = entity.getPassport();
        if (passport != null) {
            stmt.bindString(1, passport);
        }
        stmt.bindLong(2, entity.getFinishUpdateChaper() ? 1L: 0L);
        stmt.bindLong(3, entity.getFinishUpdateAll() ? 1L: 0L);
 
        String textbookVersionId = entity.getTextbookVersionId();
        if (textbookVersionId != null) {
            stmt.bindString(4, textbookVersionId);
        }
        stmt.bindLong(5, entity.getVersion());
 
        String textbookId = entity.getTextbookId();
        if (textbookId != null) {
            stmt.bindString(6, textbookId);
        }
 
        String textbookName = entity.getTextbookName();
        if (textbookName != null) {
            stmt.bindString(7, textbookName);
        }
 
        String vcoin = entity.getVcoin();
        if (vcoin != null) {
            stmt.bindString(8, vcoin);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(9, logoUrl);
        }
 
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(10, ownerName);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(11, modifyDate);
        }
 
        String learningObjectives = entity.getLearningObjectives();
        if (learningObjectives != null) {
            stmt.bindString(12, learningObjectives);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(13, introduction);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(14, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, and the key is column 13
        // of that block; with offset 0 it is read from cursor column 13.
        return cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }    

    @Override
    public PaperDB readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+13 in Property order into the constructor; NULL TEXT
        // columns become null, and a boolean is true for any nonzero stored value.
        PaperDB entity = new PaperDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // passport
            cursor.getShort(offset + 1) != 0, // finishUpdateChaper
            cursor.getShort(offset + 2) != 0, // finishUpdateAll
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // textbookVersionId
            cursor.getInt(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // textbookId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // textbookName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vcoin
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logoUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ownerName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // modifyDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // learningObjectives
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // introduction
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // id
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place with the same column mapping as the constructor form,
     * overwriting every field including the id.
     */
    @Override
    public void readEntity(Cursor cursor, PaperDB entity, int offset) {
        entity.setPassport(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFinishUpdateChaper(cursor.getShort(offset + 1) != 0);
        entity.setFinishUpdateAll(cursor.getShort(offset + 2) != 0);
        entity.setTextbookVersionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.getInt(offset + 4));
        entity.setTextbookId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTextbookName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVcoin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOwnerName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModifyDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLearningObjectives(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIntroduction(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PaperDB entity, long rowId) {
        // The key is the entity's own text id, not the SQLite rowId, so rowId is ignored and the
        // id set before insert is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(PaperDB entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on stored PaperDB rows, matched by the ID
        // key.
        return true;
    }
    
}
