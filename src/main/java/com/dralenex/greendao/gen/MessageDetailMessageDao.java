/*
 * Maps MessageDetailMessage objects to the MESSAGE_DETAIL_MESSAGE table through greenDAO's
 * AbstractDao. Field n sits at column n, bind index n+1 and cursor offset n. The key is the last
 * column, _id at ordinal 11, rather than the first. That key is an auto-incremented integer: an
 * entity inserted with a null id gets a row id from SQLite, which updateKeyAfterInsert copies back
 * into the object. senderTime is the only field besides the key that is not text; it is kept as
 * epoch milliseconds in an INTEGER column and rebuilt as a Date when read.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.MessageDetailMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_DETAIL_MESSAGE".
*/
public class MessageDetailMessageDao extends AbstractDao<MessageDetailMessage, Long> {

    public static final String TABLENAME = "MESSAGE_DETAIL_MESSAGE";

    /**
     * Properties of entity MessageDetailMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RoomId = new Property(0, String.class, "roomId", false, "ROOM_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property RoomType = new Property(2, String.class, "roomType", false, "ROOM_TYPE");
        public final static Property ClazzId = new Property(3, String.class, "clazzId", false, "CLAZZ_ID");
        public final static Property ClazzName = new Property(4, String.class, "clazzName", false, "CLAZZ_NAME");
        public final static Property TeacherId = new Property(5, String.class, "teacherId", false, "TEACHER_ID");
        public final static Property TeacherName = new Property(6, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        /**
         * The Date is stored as a long count of milliseconds, which is why its column type in
         * createTable is INTEGER.
         */
        public final static Property SenderTime = new Property(8, java.util.Date.class, "senderTime", false, "SENDER_TIME");
        public final static Property SenderId = new Property(9, String.class, "senderId", false, "SENDER_ID");
        public final static Property SenderName = new Property(10, String.class, "senderName", false, "SENDER_NAME");
        /**
         * The key comes last, so its ordinal 11 is the cursor offset used by readKey and
         * readEntity. Moving it would mean changing those offsets and bind index 12 as well.
         */
        public final static Property Id = new Property(11, Long.class, "id", true, "_id");
    }


    public MessageDetailMessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDetailMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call harmless. Without it, creating a table that already
        // exists is an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the table's row id. A NULL key on
        // insert makes SQLite assign the next value, and AUTOINCREMENT stops ids of deleted rows
        // from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DETAIL_MESSAGE\" (" + //
                "\"ROOM_ID\" TEXT," + // 0: roomId
                "\"TITLE\" TEXT," + // 1: title
                "\"ROOM_TYPE\" TEXT," + // 2: roomType
                "\"CLAZZ_ID\" TEXT," + // 3: clazzId
                "\"CLAZZ_NAME\" TEXT," + // 4: clazzName
                "\"TEACHER_ID\" TEXT," + // 5: teacherId
                "\"TEACHER_NAME\" TEXT," + // 6: teacherName
                "\"CONTENT\" TEXT," + // 7: content
                "\"SENDER_TIME\" INTEGER," + // 8: senderTime
                "\"SENDER_ID\" TEXT," + // 9: senderId
                "\"SENDER_NAME\" TEXT," + // 10: senderName
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 11: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DETAIL_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDetailMessage entity) {
        // Null fields are skipped below, so clearing first resets all twelve parameters to NULL.
        // Otherwise a reused statement would carry over values from the previous entity.
        stmt.clearBindings();
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(1, roomId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String roomType = entity.getRoomType();
        if (roomType != null) {
            stmt.bindString(3, roomType);
        }
 
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(4, clazzId);
        }
 
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(5, clazzName);
        }
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(6, teacherId);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(7, teacherName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        // Stored as getTime(), the milliseconds since the epoch. For example, a Date 1000 ms after
        // the epoch is stored as 1000.
        java.util.Date senderTime = entity.getSenderTime();
        if (senderTime != null) {
            stmt.bindLong(9, senderTime.getTime());
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(10, senderId);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(11, senderName);
        }
 
        // A null id leaves parameter 12 NULL, which makes SQLite generate the key. A non-null id
        // is inserted as that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Both must use the same twelve indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDetailMessage entity) {
        stmt.clearBindings();
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(1, roomId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String roomType = entity.getRoomType();
        if (roomType != null) {
            stmt.bindString(3, roomType);
        }
 
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(4, clazzId);
        }
 
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(5, clazzName);
        }
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(6, teacherId);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(7, teacherName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        java.util.Date senderTime = entity.getSenderTime();
        if (senderTime != null) {
            stmt.bindLong(9, senderTime.getTime());
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(10, senderId);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(11, senderName);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset+11 because _id is the twelfth column, not the first.
        return cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
    }    

    @Override
    public MessageDetailMessage readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so that NULL stays null. The stored senderTime long is
        // wrapped back into a Date, so 1000 becomes a Date 1000 ms after the epoch. The argument
        // order must follow the constructor, which matches the ordinals.
        MessageDetailMessage entity = new MessageDetailMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // roomId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clazzId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clazzName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teacherId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teacherName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // senderTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // senderId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // senderName
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageDetailMessage entity, int offset) {
        // Overwrites every field of an existing object, so a NULL column clears the field rather
        // than keeping its old value.
        entity.setRoomId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClazzId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClazzName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTeacherId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTeacherName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSenderTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setSenderId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSenderName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageDetailMessage entity, long rowId) {
        // Copies the row id SQLite returned into the entity; because _id is the row id, the two
        // are the same value. For example, an insert that yields row 7 leaves getId() returning 7,
        // and 7 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageDetailMessage entity) {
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
