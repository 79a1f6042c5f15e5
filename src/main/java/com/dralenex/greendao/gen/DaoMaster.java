/*
 * Registers every DAO class of the schema, creates or drops all of their tables, and hands out
 * DaoSession objects that share the DaoConfig map built at construction. A caller builds DaoMaster
 * over an open database, either a platform SQLiteDatabase or greenDAO's Database, then calls
 * newSession to obtain DAOs. The nested OpenHelper creates every table when the database file is
 * first created. SCHEMA_VERSION is the value the helper passes to the platform open helper, so
 * raising it is what makes an existing database go through onUpgrade.
 */
package com.dralenex.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value goes both to the base DaoMaster and to the open helper. A database file recorded
     * at a lower version goes through onUpgrade when it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created in this list order with the same ifNotExists flag. With false, the
        // first table that already exists throws, and the tables after it are not created.
        ChapterDBDao.createTable(db, ifNotExists);
        CommitTeachingResultDao.createTable(db, ifNotExists);
        DownloadTextbookDao.createTable(db, ifNotExists);
        LessonCommitPracticeDao.createTable(db, ifNotExists);
        LessonPracticeHistoryDao.createTable(db, ifNotExists);
        LessonQuestionDao.createTable(db, ifNotExists);
        ListBannerDBDao.createTable(db, ifNotExists);
        MessageDetailMessageDao.createTable(db, ifNotExists);
        MyTextBookDBDao.createTable(db, ifNotExists);
        PaperDBDao.createTable(db, ifNotExists);
        PassportLoginDBDao.createTable(db, ifNotExists);
        QuestionDBDao.createTable(db, ifNotExists);
        ReportModuleUseTimeDBDao.createTable(db, ifNotExists);
        StudentInfoDao.createTable(db, ifNotExists);
        StudentInMerchantDao.createTable(db, ifNotExists);
        TeachingDetailDBDao.createTable(db, ifNotExists);
        TeachingGradeDBDao.createTable(db, ifNotExists);
        TeachingSubjectDBDao.createTable(db, ifNotExists);
        UpdateJudgeDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Tables are dropped in the same order. With ifExists false, a missing table throws and
        // the later tables are left in place.
        ChapterDBDao.dropTable(db, ifExists);
        CommitTeachingResultDao.dropTable(db, ifExists);
        DownloadTextbookDao.dropTable(db, ifExists);
        LessonCommitPracticeDao.dropTable(db, ifExists);
        LessonPracticeHistoryDao.dropTable(db, ifExists);
        LessonQuestionDao.dropTable(db, ifExists);
        ListBannerDBDao.dropTable(db, ifExists);
        MessageDetailMessageDao.dropTable(db, ifExists);
        MyTextBookDBDao.dropTable(db, ifExists);
        PaperDBDao.dropTable(db, ifExists);
        PassportLoginDBDao.dropTable(db, ifExists);
        QuestionDBDao.dropTable(db, ifExists);
        ReportModuleUseTimeDBDao.dropTable(db, ifExists);
        StudentInfoDao.dropTable(db, ifExists);
        StudentInMerchantDao.dropTable(db, ifExists);
        TeachingDetailDBDao.dropTable(db, ifExists);
        TeachingGradeDBDao.dropTable(db, ifExists);
        TeachingSubjectDBDao.dropTable(db, ifExists);
        UpdateJudgeDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase so that both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registration adds a DaoConfig for that DAO to daoConfigMap, which every session
        // created later receives.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChapterDBDao.class);
        registerDaoClass(CommitTeachingResultDao.class);
        registerDaoClass(DownloadTextbookDao.class);
        registerDaoClass(LessonCommitPracticeDao.class);
        registerDaoClass(LessonPracticeHistoryDao.class);
        registerDaoClass(LessonQuestionDao.class);
        registerDaoClass(ListBannerDBDao.class);
        registerDaoClass(MessageDetailMessageDao.class);
        registerDaoClass(MyTextBookDBDao.class);
        registerDaoClass(PaperDBDao.class);
        registerDaoClass(PassportLoginDBDao.class);
        registerDaoClass(QuestionDBDao.class);
        registerDaoClass(ReportModuleUseTimeDBDao.class);
        registerDaoClass(StudentInfoDao.class);
        registerDaoClass(StudentInMerchantDao.class);
        registerDaoClass(TeachingDetailDBDao.class);
        registerDaoClass(TeachingGradeDBDao.class);
        registerDaoClass(TeachingSubjectDBDao.class);
        registerDaoClass(UpdateJudgeDao.class);
    }

    public DaoSession newSession() {
        // The default Session scope keeps one object per key for the life of the session, so
        // repeated loads of the same id return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the identity scope; IdentityScopeType.None turns that per-session
        // caching off.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // This runs only when the database file is first created, so the tables are created
            // without IF NOT EXISTS.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
