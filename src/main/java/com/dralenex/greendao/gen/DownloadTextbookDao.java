/*
 * Maps DownloadTextbook objects to rows of the DOWNLOAD_TEXTBOOK table: it creates and drops the
 * table, binds an entity's eight fields into prepared statements, and builds or refreshes entities
 * from cursor rows. The string id is the primary key and is supplied by the caller, so inserting
 * never changes it. Column positions line up in four places: the Properties ordinals, the CREATE
 * TABLE order, the statement parameters (ordinal plus one) and the cursor offsets. All four must
 * change together.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.DownloadTextbook;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_TEXTBOOK".
*/
public class DownloadTextbookDao extends AbstractDao<DownloadTextbook, String> {

    public static final String TABLENAME = "DOWNLOAD_TEXTBOOK";

    /**
     * Properties of entity DownloadTextbook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property passes true as its fourth argument, marking the primary key; each
         * ordinal is also the column's position in cursor reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Passport = new Property(1, String.class, "passport", false, "PASSPORT");
        public final static Property TextbookId = new Property(2, String.class, "textbookId", false, "TEXTBOOK_ID");
        public final static Property TextbookName = new Property(3, String.class, "textbookName", false, "TEXTBOOK_NAME");
        public final static Property DownloadUrl = new Property(4, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        /**
         * The only primitive field, stored as INTEGER NOT NULL, so unlike the text columns it can
         * never be null.
         */
        public final static Property IsDownload = new Property(5, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property DownloadPath = new Property(6, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property DownloadPathDir = new Property(7, String.class, "downloadPathDir", false, "DOWNLOAD_PATH_DIR");
    }


    public DownloadTextbookDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadTextbookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"DOWNLOAD_TEXTBOOK\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PASSPORT\" TEXT," + // 1: passport
                "\"TEXTBOOK_ID\" TEXT," + // 2: textbookId
                "\"TEXTBOOK_NAME\" TEXT," + // 3: textbookName
                "\"DOWNLOAD_URL\" TEXT," + // 4: downloadUrl
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 5: isDownload
                "\"DOWNLOAD_PATH\" TEXT," + // 6: downloadPath
                "\"DOWNLOAD_PATH_DIR\" TEXT);"; // 7: downloadPathDir
        // An Android SQLiteDatabase gets the SQL through NBSSQLiteInstrumentation.execSQL; any
        // other Database runs it through its own execSQL.
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TEXTBOOK\"";
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTextbook entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null field
        // is then simply not bound and stays NULL: a null passport leaves parameter 2 empty
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the NOT NULL primary key column rejects on
            // insert.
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
 
        String textbookName = entity.getTextbookName();
        if (textbookName != null) {
            stmt.bindString(4, textbookName);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(5, downloadUrl);
        }
        // Written as 1 for true and 0 for false, matching the != 0 test used when reading back.
        stmt.bindLong(6, entity.getIsDownload() ? 1L: 0L);
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }
 
        String downloadPathDir = entity.getDownloadPathDir();
        if (downloadPathDir != null) {
            stmt.bindString(8, downloadPathDir);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTextbook entity) {
        // Same binding for the Android SQLiteStatement type; any change must be made to both
        // versions.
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
 
        String textbookName = entity.getTextbookName();
        if (textbookName != null) {
            stmt.bindString(4, textbookName);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(5, downloadUrl);
        }
        stmt.bindLong(6, entity.getIsDownload() ? 1L: 0L);
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }
 
        String downloadPathDir = entity.getDownloadPathDir();
        if (downloadPathDir != null) {
            stmt.bindString(8, downloadPathDir);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, non-zero when the row also
        // carries another entity's columns; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadTextbook readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and each NULL text column becomes null.
        DownloadTextbook entity = new DownloadTextbook(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // passport
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // textbookId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // textbookName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downloadUrl
            cursor.getShort(offset + 5) != 0, // isDownload
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downloadPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // downloadPathDir
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadTextbook entity, int offset) {
        // Overwrites every field of an existing object, id included, from the row starting at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassport(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextbookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTextbookName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDownload(cursor.getShort(offset + 5) != 0);
        entity.setDownloadPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownloadPathDir(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DownloadTextbook entity, long rowId) {
        // The id is caller-supplied text, so rowId is ignored and the key stays what the entity
        // already held.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DownloadTextbook entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true: existing DownloadTextbook objects are treated as modifiable, matching the
        // setter-based readEntity above.
        return true;
    }
    
}
