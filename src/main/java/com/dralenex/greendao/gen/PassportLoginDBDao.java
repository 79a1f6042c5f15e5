/*
 * Maps PassportLoginDB objects to and from the PASSPORT_LOGIN_DB table through greenDAO's
 * AbstractDao, using the studentPassportId text column as the key. createTable and dropTable
 * manage the schema. The bindValues overloads write the entity's six fields into insert and update
 * statements, and readEntity and readKey read a cursor row back. The key is the first column, so
 * ordinal 0, bind index 1 and cursor position offset+0 all refer to it.
 */
package com.dralenex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenex.test.data.storage.model.PassportLoginDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PASSPORT_LOGIN_DB".
*/
public class PassportLoginDBDao extends AbstractDao<PassportLoginDB, String> {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "PASSPORT_LOGIN_DB";

    /**
     * Properties of entity PassportLoginDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key Property; ordinal 0 puts the key first in the table, in the
         * bindings and in cursor rows.
         */
        public final static Property StudentPassportId = new Property(0, String.class, "studentPassportId", true, "STUDENT_PASSPORT_ID");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public final static Property StudentName = new Property(2, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property TlsIdentifier = new Property(4, String.class, "tlsIdentifier", false, "TLS_IDENTIFIER");
        public final static Property TlsToken = new Property(5, String.class, "tlsToken", false, "TLS_TOKEN");
    }


    /**
     * Builds the DAO from the table configuration alone.
     */
    public PassportLoginDBDao(DaoConfig config) {
        super(config);
    }
    
    public PassportLoginDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All six columns are TEXT; only the key is NOT NULL, so the other five may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PASSPORT_LOGIN_DB\" (" + //
                "\"STUDENT_PASSPORT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: studentPassportId
                "\"PASSWORD\" TEXT," + // 1: password
                "\"STUDENT_NAME\" TEXT," + // 2: studentName
                "\"PHONE\" TEXT," + // 3: phone
                "\"TLS_IDENTIFIER\" TEXT," + // 4: tlsIdentifier
                "\"TLS_TOKEN\" TEXT);"); // 5: tlsToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PASSPORT_LOGIN_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PassportLoginDB entity) {
        // Reset so that fields left unbound because they are null end up NULL, instead of keeping
        // values from an earlier entity bound to this reused statement.
        stmt.clearBindings();
 
        String studentPassportId = entity.getStudentPassportId();
        if (studentPassportId != null) {
            // A null studentPassportId stays unbound, and the NOT NULL primary key then rejects
            // the insert.
            stmt.bindString(1, studentPassportId);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            // Each bind index is the Property ordinal plus one; password at ordinal 1 goes to
            // parameter 2.
            stmt.bindString(2, password);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(3, studentName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String tlsIdentifier = entity.getTlsIdentifier();
        if (tlsIdentifier != null) {
            stmt.bindString(5, tlsIdentifier);
        }
 
        String tlsToken = entity.getTlsToken();
        if (tlsToken != null) {
            stmt.bindString(6, tlsToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PassportLoginDB entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; keep indexes
        // and null checks in step between the two.
        stmt.clearBindings();
 
        String studentPassportId = entity.getStudentPassportId();
        if (studentPassportId != null) {
            stmt.bindString(1, studentPassportId);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(3, studentName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String tlsIdentifier = entity.getTlsIdentifier();
        if (tlsIdentifier != null) {
            stmt.bindString(5, tlsIdentifier);
        }
 
        String tlsToken = entity.getTlsToken();
        if (tlsToken != null) {
            stmt.bindString(6, tlsToken);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this table's block, for example cursor column 0
        // when offset is 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PassportLoginDB readEntity(Cursor cursor, int offset) {
        // Each column is read as null when the cursor reports NULL, otherwise as its string, in
        // Property order.
        PassportLoginDB entity = new PassportLoginDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // studentPassportId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // studentName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tlsIdentifier
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // tlsToken
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PassportLoginDB entity, int offset) {
        // Overwrites every field of the given instance, the key included, from the row at offset.
        entity.setStudentPassportId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudentName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTlsIdentifier(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTlsToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PassportLoginDB entity, long rowId) {
        // The text key stays as set on the entity; the SQLite rowId from the insert is not used.
        return entity.getStudentPassportId();
    }
    
    @Override
    public String getKey(PassportLoginDB entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getStudentPassportId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to update existing rows located by studentPassportId.
        return true;
    }
    
}
