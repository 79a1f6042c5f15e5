/*
 * Stores each student's questions and answers per textbook and chapter. Rows carry the current
 * passport id, and the id of imported rows is passport + chapterQuestionId, which updateQuestion
 * uses to find the row again. Queries return questions in ascending orderNo. updateQuestion merges
 * a user's answers and correctness into the stored row, and queryResults reads back a compact
 * per-question summary through raw SQL.
 */
package com.dralenex.test.data.storage.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dralenex.greendao.gen.QuestionDBDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.convert.Convert;
import com.dralenex.test.data.storage.model.QuestionDB;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class QuestionDBUtil {
    private static QuestionDBDao getQuestionDBDao() {
        return SampleApplicationLike.getInstance().getDaoSession().getQuestionDBDao();
    }

    /**
     * Converts the interactive question with Convert and stamps the current passport before an
     * insert-or-replace, so a repeated add overwrites the existing row.
     */
    public static void addQuestion(String paperId, String levelId, InteractQuestion questionsBean) {
        QuestionDB questionDB = Convert.questionToQuestionDB(paperId, levelId, questionsBean);
        questionDB.setPassportId(UserInfoUtil.instance().getStudentPassportId());
        getQuestionDBDao().insertOrReplace(questionDB);
    }

    public static void addQuestionList(List<QuestionDB> list) {
        getQuestionDBDao().insertOrReplaceInTx(list);
    }

    public static QuestionDB queryQuestion(String id) {
        return getQuestionDBDao().load(id);
    }

    /**
     * Matches passport, paper, chapter and the order number given as a string, and returns the
     * first match or null.
     */
    public static QuestionDB queryQuestionInfo(String paperId, String levelId, String num) {
        List<QuestionDB> list = getQuestionDBDao().queryBuilder().where(QuestionDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId()), QuestionDBDao.Properties.PaperId.eq(paperId), QuestionDBDao.Properties.ChapterId.eq(levelId), QuestionDBDao.Properties.OrderNo.eq(num)).list();
        Log.v("queryAnalysisInfo", "queryAnalysisInfo sie" + list.size());
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static List<QuestionDB> queryQuestionList(String paperId, String levelId, int startNum, int endNum) {
        // The order-number range is inclusive at both ends: start 1 and end 10 give questions 1 to
        // 10 of the chapter, ascending. Only passport, chapter and order number are filtered.
        List<QuestionDB> list = getQuestionDBDao().queryBuilder().where(QuestionDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId()), QuestionDBDao.Properties.ChapterId.eq(levelId), QuestionDBDao.Properties.OrderNo.ge(startNum), QuestionDBDao.Properties.OrderNo.le(endNum)).orderAsc(QuestionDBDao.Properties.OrderNo).list();
        Log.v("queryAnalysisInfo", "queryAnalysisInfo sie" + list.size());
        return list;
    }

    public static List<QuestionDB> queryQuestionList(String textbookId, String chapterId) {
        List<QuestionDB> list = getQuestionDBDao().queryBuilder().where(
                QuestionDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId())
                , QuestionDBDao.Properties.ChapterId.eq(chapterId)
                , QuestionDBDao.Properties.PaperId.eq(textbookId)
        ).orderAsc(QuestionDBDao.Properties.OrderNo).list();

        return list;
    }

    public static List<QuestionDB> queryQuestionList(String chapterId) {
        List<QuestionDB> list = getQuestionDBDao().queryBuilder().where(
                QuestionDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId())
                , QuestionDBDao.Properties.ChapterId.eq(chapterId)

        ).orderAsc(QuestionDBDao.Properties.OrderNo).list();

        return list;
    }

    public static void updateQuestion(String paperId, String levelId, InteractQuestion questionsBean) {
        // Loaded by passport + chapterQuestionId, the same key readSDToDB in LevelDBUtil assigns;
        // the paperId and levelId arguments are not used for the lookup.
        QuestionDB questionDB = getQuestionDBDao().load(UserInfoUtil.instance().getStudentPassportId() + questionsBean.getChapterQuestionId());
        // Answer text is tidied only for fill-in-the-blank questions; other types are serialised
        // unchanged.
        if (questionsBean.getResultsBean() != null && questionsBean.isFillBanks()) {
            List<AnswerOption> fillBanksResults = questionsBean.getResultsBean().getUserAnswers();
            if (fillBanksResults != null && fillBanksResults.size() > 0) {
                for (AnswerOption fillResult : fillBanksResults) {
                    if (!StringUtils.isEmpty(fillResult.getContent())) {
                        String content = fillResult.getContent().trim().replaceAll("/n*$|^/n*", "");
                        fillResult.setContent(content);
                    }
                }
            }

        }
        String result = GsonImpl.GsonString(questionsBean.getResultsBean());
        // Results and correctness are replaced only when the results serialise to a non-empty
        // string; the row is written back either way.
        if (!StringUtils.isEmpty(result)) {
            questionDB.setResultsBean(result);
            questionDB.setCorrect(questionsBean.getInteractCorrect());
        }
        getQuestionDBDao().update(questionDB);
    }

    public static void updateQuestionList(List<QuestionDB> list) {
        getQuestionDBDao().updateInTx(list);
    }

    /**
     * Bulk deletes skip greenDAO's cache, so entities already loaded stay in memory after the rows
     * are gone.
     */
    public static void deleteDataByChapter(String chapterId) {
        getQuestionDBDao().queryBuilder().where(QuestionDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId()), QuestionDBDao.Properties.ChapterId.eq(chapterId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll(String textbooId) {
        getQuestionDBDao().queryBuilder().where(QuestionDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId()), QuestionDBDao.Properties.PaperId.eq(textbooId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static List<QuestionDB> queryAll(String textbooId) {
        List<QuestionDB> list = getQuestionDBDao().queryBuilder().where(QuestionDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId()),
                QuestionDBDao.Properties.PaperId.eq(textbooId)).list();
        return list;
    }

    /**
     * 查询课评题目集合
     */
    public static List<InteractResult> queryResults(String chapterId) {
        // Selects six columns, in the order the loop below reads them: 0 id, 1 questionId, 2
        // chapterQuestionId, 3 correct, 4 orderNo, 5 questionType. A chapter with no rows gives an
        // empty list.
        String sql = "select  id , " + QuestionDBDao.Properties.QuestionId.columnName + " ," + QuestionDBDao.Properties.ChapterQuestionId.columnName + " , " + QuestionDBDao.Properties.Correct.columnName + " , " + QuestionDBDao.Properties.OrderNo.columnName + " , " + QuestionDBDao.Properties.QuestionType.columnName + " from " + getQuestionDBDao().getTablename() + "  where  " + QuestionDBDao.Properties.PassportId.columnName + "  =  ? and  " + QuestionDBDao.Properties.ChapterId.columnName + " =  ? order by " + QuestionDBDao.Properties.OrderNo.columnName + " asc";
        String[] selectionArgs = {String.valueOf(UserInfoUtil.instance().getStudentPassportId()), String.valueOf(chapterId)};
        Database database = getQuestionDBDao().getDatabase();
        Cursor c;
        // Same branch as in LessonQuestionDBUtil: if the database object is an SQLiteDatabase, the
        // query goes through NBSSQLiteInstrumentation.
        if (!((Object) database instanceof SQLiteDatabase)) {
            c = database.rawQuery(sql, selectionArgs);
        } else {
            c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) database, sql, selectionArgs);
        }
        ArrayList<InteractResult> corrects = new ArrayList<>();
        while (c.moveToNext()) {
            InteractResult interactResult = new InteractResult();
            interactResult.setCorrect(c.getInt(3));
            interactResult.setId(c.getString(0));
            interactResult.setChapterQuestionId(c.getString(2));
            interactResult.setQuestionId(c.getString(1));
            interactResult.setNum(c.getInt(4));
            interactResult.setQuestionType(c.getString(5));
            corrects.add(interactResult);
        }
        c.close();
        return corrects;
    }


}
