/*
 * Keeps per-student chapter ("level") records, which track a textbook's chapters and how far the
 * student has got in each. Rows are filtered by the current passport id, and updateLevel only ever
 * moves progress forward. readSDToDB loads a chapter's question files from the book folder into
 * QuestionDBUtil once, then sets a finish flag on the chapter so later calls skip it.
 */
package com.dralenex.test.data.storage.util;

import android.util.Log;

import com.dralenex.greendao.gen.ChapterDBDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.ChapterDB;
import com.dralenex.test.data.storage.model.QuestionDB;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.FileUtils;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class LevelDBUtil {
    private static ChapterDBDao getLevelDBDao() {
        return SampleApplicationLike.getInstance().getDaoSession().getChapterDBDao();
    }

    /**
     * Removes any row with the same key, stamps the current passport and inserts, so re-adding a
     * chapter replaces it. Callers such as PaperDBUtil.readSDTODB set the id to passport +
     * chapterId first.
     */
    public static void addLevel(ChapterDB info) {
        getLevelDBDao().deleteByKey(info.getId());
        info.setPassport(UserInfoUtil.instance().getStudentPassportId());
        getLevelDBDao().insert(info);
    }

    public static void addLevelList(List<ChapterDB> info) {
        getLevelDBDao().insertOrReplaceInTx(info);
    }

    /**
     * 查询关卡信息
     */
    public static ChapterDB queryLevelInfo(String paperId, String levelId) {
        // Matches only the current passport and levelId as the chapter id; paperId plays no part
        // in the filter. Returns the first match, or null when there is none.
        List<ChapterDB> list = getLevelDBDao().queryBuilder().where(ChapterDBDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId()), ChapterDBDao.Properties.ChapterId.eq(levelId)).list();
        Log.v("queryAnalysisInfo", "queryAnalysisInfo sie" + list.size());
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 查询题库关卡信息
     */
    public static List<ChapterDB> queryChapterList(String textbookId) {
        List<ChapterDB> list = getLevelDBDao().queryBuilder().where(ChapterDBDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId()), ChapterDBDao.Properties.TextbookId.eq(textbookId)).list();
        Log.v("queryAnalysisInfo", "queryAnalysisInfo sie" + list.size());
        return list;
    }

    /**
     * 查询题库的做题数量和 完成情况
     */
    public static int[] queryTotalAndFinish(String textbookId) {
        // Returns null when the textbook has no chapters for this student; otherwise returns
        // {total questions, finished questions}.
        List<ChapterDB> list = getLevelDBDao().queryBuilder().where(ChapterDBDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId()), ChapterDBDao.Properties.TextbookId.eq(textbookId)).list();
        if (list == null || list.size() == 0) {
            return null;
        }
        int total = 0;
        int finish = 0;
        for (ChapterDB chapterDB : list) {
            // questionCount is stored as a string and parsed here, so a non-numeric value throws
            // NumberFormatException. For example, counts "10" and "5" with current numbers 3 and 5
            // give {15, 8}.
            total += Integer.parseInt(chapterDB.getQuestionCount());
            finish += chapterDB.getCurrentNum();
        }
        int[] ts = new int[2];
        // When the total is 0 the array keeps its default {0, 0}, even if some current numbers are
        // non-zero.
        if (total > 0) {
            ts[0] = total;
            ts[1] = finish;
        }
        return ts;
    }

    /**
     * 更新关卡最大做题
     */
    public static void updateLevel(String paperId, String levelId, int currentNum) {
        ChapterDB levelDB = queryLevelInfo(paperId, levelId);
        // Progress is only raised: with 4 stored, a call with 3 writes nothing and a call with 6
        // stores 6. The call does nothing when the chapter isn't found.
        if (levelDB != null && levelDB.getCurrentNum() < currentNum) {
            levelDB.setCurrentNum(currentNum);
            getLevelDBDao().update(levelDB);
        }
    }

    /**
     * 更新关卡
     */
    public static void updateChapterList(List<ChapterDB> list) {
        getLevelDBDao().updateInTx(list);
    }

    public static void updateChapter(ChapterDB chapterDB) {
        getLevelDBDao().update(chapterDB);
    }

    /**
     * 删除某本题的下所有关卡信息
     */
    public static void deleteAll(String paperId) {
        // Bulk delete of the student's chapters for one textbook; paperId is compared with the
        // TextbookId column.
        getLevelDBDao().queryBuilder().where(ChapterDBDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId()), ChapterDBDao.Properties.TextbookId.eq(paperId)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    /**
     * 关卡目录读取题目
     */
    public static void readSDToDB(ChapterDB chapterDB) {
        // Runs only once per chapter, and only if its question list, a JSON array of file names,
        // is non-empty.
        if (!chapterDB.isFinishUpdate() && !StringUtils.isEmpty(chapterDB.getQuestionList())) {
            List<String> files = GsonImpl.GsonToList(chapterDB.getQuestionList(), String.class);
            for (String file : files) {
                byte[] bytes = FileUtils.instan().readFromSD(UpdateQuestionUtil.BOOK_DIR, file);
                String questionStr = new String(bytes);
                List<QuestionDB> questionDBs = GsonImpl.GsonToList(questionStr, QuestionDB.class);
                for (QuestionDB question : questionDBs) {
                    question.setTextbookVersionId(chapterDB.getTextbookVersionId());
                    question.setPaperId(chapterDB.getTextbookId());
                    question.setPassportId(UserInfoUtil.instance().getStudentPassportId());
                    // The id is passport + chapterQuestionId, the same key that
                    // QuestionDBUtil.updateQuestion loads.
                    question.setId(UserInfoUtil.instance().getStudentPassportId() + question.getChapterQuestionId());
                    // Questions start as unanswered (-1); questions of type -1 are set to 2
                    // instead. Integer.valueOf throws if questionType is not numeric.
                    question.setCorrect(-1);
                    if (Integer.valueOf(question.getQuestionType()) == -1) {
                        question.setCorrect(2);
                    }
                }
                // Each file is saved as soon as it is parsed. If a later file fails, the flag
                // below is never set and the next call re-reads every file, which insertOrReplace
                // makes repeatable.
                QuestionDBUtil.addQuestionList(questionDBs);
            }
            // The flag is saved through updateChapter, so the chapter must already exist in the
            // table.
            chapterDB.setFinishUpdate(true);
            updateChapter(chapterDB);
        }

    }

}
