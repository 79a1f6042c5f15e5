/*
 * Opens the app's greenDAO database and handles version upgrades by passing 19 DAO classes to
 * MigrationHelper.migrate, which drops and recreates each table and copies shared columns back.
 * oldVersion and newVersion are ignored, so every upgrade performs the same full rebuild whatever
 * the gap between versions.
 */
package com.dralenex.test.data.storage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dralenex.greendao.gen.ChapterDBDao;
import com.dralenex.greendao.gen.CommitTeachingResultDao;
import com.dralenex.greendao.gen.DaoMaster;
import com.dralenex.greendao.gen.DownloadTextbookDao;
import com.dralenex.greendao.gen.LessonCommitPracticeDao;
import com.dralenex.greendao.gen.LessonPracticeHistoryDao;
import com.dralenex.greendao.gen.LessonQuestionDao;
import com.dralenex.greendao.gen.ListBannerDBDao;
import com.dralenex.greendao.gen.MessageDetailMessageDao;
import com.dralenex.greendao.gen.MyTextBookDBDao;
import com.dralenex.greendao.gen.PaperDBDao;
import com.dralenex.greendao.gen.PassportLoginDBDao;
import com.dralenex.greendao.gen.QuestionDBDao;
import com.dralenex.greendao.gen.ReportModuleUseTimeDBDao;
import com.dralenex.greendao.gen.StudentInMerchantDao;
import com.dralenex.greendao.gen.StudentInfoDao;
import com.dralenex.greendao.gen.TeachingDetailDBDao;
import com.dralenex.greendao.gen.TeachingGradeDBDao;
import com.dralenex.greendao.gen.TeachingSubjectDBDao;
import com.dralenex.greendao.gen.UpdateJudgeDao;

import org.greenrobot.greendao.database.Database;

/**
 * 首次打开时由 DaoMaster.OpenHelper 建表；数据库版本升级时通过 MigrationHelper 重建所有表并保留原有数据。
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    /**
     * The greenDAO OpenHelper supplies the schema version from DaoMaster, so raising that version
     * is what triggers onUpgrade.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * A new entity's DAO must be added to this list. onCreate runs only for a database that does
     * not yet exist, so on upgrade an unlisted table is neither created nor rebuilt.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, ChapterDBDao.class, CommitTeachingResultDao.class, DownloadTextbookDao.class,
                LessonCommitPracticeDao.class, LessonPracticeHistoryDao.class, LessonQuestionDao.class,
                ListBannerDBDao.class, MessageDetailMessageDao.class, MyTextBookDBDao.class, PaperDBDao.class,
                PassportLoginDBDao.class, QuestionDBDao.class, ReportModuleUseTimeDBDao.class, StudentInfoDao.class,
                StudentInMerchantDao.class, TeachingDetailDBDao.class, TeachingGradeDBDao.class,
                TeachingSubjectDBDao.class, UpdateJudgeDao.class);
    }
}
