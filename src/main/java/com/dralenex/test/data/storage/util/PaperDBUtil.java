/*
 * Keeps the per-student textbook ("paper") record, keyed as passport id + textbook id.
 * readPaperFromSDTODB registers the textbook described by textbook.js in the book folder if it
 * isn't stored yet and returns its id. readSDTODB then loads that book's chapters from chapter.js
 * through LevelDBUtil and marks the paper so the chapter import is recorded. Every lookup and
 * delete is scoped to the current passport.
 */
package com.dralenex.test.data.storage.util;

import android.util.Log;

import com.dralenex.greendao.gen.PaperDBDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.ChapterDB;
import com.dralenex.test.data.storage.model.PaperDB;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.FileUtils;
import com.dralenex.test.utils.GsonImpl;

import java.util.List;

public class PaperDBUtil {

    private static PaperDBDao getPaperDBDao() {
        return SampleApplicationLike.getInstance().getDaoSession().getPaperDBDao();
    }

    /**
     * Overwrites the passport and id on the passed object, then inserts or replaces, so adding the
     * same textbook twice keeps a single row.
     */
    public static void addPaper(PaperDB info) {
        info.setPassport(UserInfoUtil.instance().getStudentPassportId());
        info.setId(UserInfoUtil.instance().getStudentPassportId() + info.getTextbookId());
        getPaperDBDao().insertOrReplace(info);
    }

    /**
     * Loads by primary key; gives the same row as the column query below whenever the id was set
     * by addPaper.
     */
    public static PaperDB queryQuestionInfo(String tookBookId) {
        return getPaperDBDao().load(UserInfoUtil.instance().getStudentPassportId() + tookBookId);
    }

    /**
     * 根据课本id查询
     */
    public static PaperDB queryQuestionInfoByTextkBookId(String tookBookId) {
        List<PaperDB> list = getPaperDBDao().queryBuilder().where(PaperDBDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId()), PaperDBDao.Properties.TextbookId.eq(tookBookId)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static List<PaperDB> queryQuestionList() {
        List<PaperDB> list = getPaperDBDao().queryBuilder().where(PaperDBDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId())).list();
        Log.v("queryAnalysisInfo", "queryAnalysisInfo sie" + list.size());
        return list;
    }

    public static void updatePaper(PaperDB info) {
        getPaperDBDao().update(info);
    }

    /**
     * 删除该学生的所有题库信息
     */
    public static void deleteAll() {
        getPaperDBDao().queryBuilder().where(PaperDBDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId())).buildDelete().executeDeleteWithoutDetachingEntities();

    }


    /**
     * 根据id删除题库
     */
    public static void deleteById(String textBookId) {
        getPaperDBDao().deleteByKey(UserInfoUtil.instance().getStudentPassportId() + textBookId);
    }

    /**
     * 读取章节目录的关卡并保存到本地数据库
     */
    public static void readSDTODB(PaperDB paperDB) {
        // Every chapter in chapter.js is saved, whatever textbook the paper argument names.
        byte[] bytes = FileUtils.instan().readFromSD(UpdateQuestionUtil.BOOK_DIR, "chapter.js");
        String levelStr = new String(bytes);
        List<ChapterDB> chapterDBs = GsonImpl.GsonToList(levelStr, ChapterDB.class);
        for (ChapterDB chapterDB : chapterDBs) {
            chapterDB.setId(UserInfoUtil.instance().getStudentPassportId() + chapterDB.getChapterId());
            // addLevel deletes any row with the same key before inserting, so re-running the
            // import replaces chapters rather than duplicating them.
            LevelDBUtil.addLevel(chapterDB);

        }
        // The paper is written with update, so it must already be stored, for example by addPaper.
        paperDB.setFinishUpdateChaper(true);
        updatePaper(paperDB);
    }

    /**
     * 读取本地课本信息 返回课本 id
     */
    public static String readPaperFromSDTODB() {
        byte[] bytes = FileUtils.instan().readFromSD(UpdateQuestionUtil.BOOK_DIR, "textbook.js");
        String levelStr = new String(bytes);
        // The id is built from the parsed textbook id before the lookup, matching the key that
        // addPaper would store.
        PaperDB paperFromSd = GsonImpl.GsonToBean(levelStr, PaperDB.class);
        paperFromSd.setId(UserInfoUtil.instance().getStudentPassportId() + paperFromSd.getTextbookId());
        // 查询书库目录
        PaperDB paperDB = queryQuestionInfo(paperFromSd.getTextbookId());
        // An existing record wins: the stored row is not overwritten with the file's contents, and
        // only its textbook id is returned.
        if (paperDB != null) {
            return paperDB.getTextbookId();
        } else {
            addPaper(paperFromSd);
            return paperFromSd.getTextbookId();
        }
    }
}
