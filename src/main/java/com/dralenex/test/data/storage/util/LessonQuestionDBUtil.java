/*
 * Local greenDAO storage for the questions of one lesson practice, keyed per student. Each row's
 * key is the current student passport id, the practice id and the question id joined together by
 * getId, and every load, insert and delete builds that same key. Answers are stored as a JSON
 * string in the resultsBean column, and queryResults parses those strings back into QuestionResult
 * objects in question-number order. Every method goes through a fresh DAO from the application's
 * DaoSession, so a student must be set in UserInfoUtil before any call.
 */
package com.dralenex.test.data.storage.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dralenex.greendao.gen.LessonQuestionDao;
import com.dralenex.greendao.gen.QuestionDBDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.LessonQuestion;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class LessonQuestionDBUtil {
    /**
     * Looks the DAO up on each call rather than caching it, so it always uses the application's
     * current DaoSession.
     */
    private static LessonQuestionDao getDBDao() {
        return SampleApplicationLike.getInstance().getDaoSession().getLessonQuestionDao();
    }

    /**
     * Rewrites every entity's id with getId before saving, so rows from the server get the same
     * key that queryQuestion and deleteById later build. Rows with an existing key are replaced,
     * not duplicated, and all of them are written in one transaction.
     */
    public static void addQuestionList(String studentLessonPracticeId, List<LessonQuestion> list) {
        for (LessonQuestion lessonQuestion : list) {
            lessonQuestion.setId(getId(studentLessonPracticeId, lessonQuestion.getQuestionId()));
        }
        getDBDao().insertOrReplaceInTx(list);
    }

    public static LessonQuestion queryQuestion(String studentLessonPracticeId, String questionId) {
        return getDBDao().load(getId(studentLessonPracticeId, questionId));
    }

    /**
     * Merges the user's answers from a paper question into the stored row and writes it back. The
     * row must already exist under the key built from the current passport, this practice id and
     * the question's id.
     */
    public static void updateQuestion(String studentLessonPracticeId, Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        LessonQuestion lessonQuestion = queryQuestion(studentLessonPracticeId, questionsBean.getId());
        if (questionsBean.getResultsBean() != null) {
            List<AnswerOption> fillBanksResults = questionsBean.getResultsBean().getUserAnswers();
            // Only answer contents that are non-empty are touched; each is trimmed and written
            // back into the same AnswerOption before the results object is serialised.
            if (fillBanksResults != null && fillBanksResults.size() > 0) {
                for (AnswerOption fillResult : fillBanksResults) {
                    if (!StringUtils.isEmpty(fillResult.getContent())) {
                        String content = fillResult.getContent().trim().replace("/n*$|^/n*", "");
                        fillResult.setContent(content);
                    }
                }
            }

        }

        String result = GsonImpl.GsonString(questionsBean.getResultsBean());
        // resultsBean and correct are changed only when the results serialise to a non-empty
        // string. The update on the next lines runs either way, rewriting the row with the values
        // it already had.
        if (!StringUtils.isEmpty(result)) {
            lessonQuestion.setResultsBean(result);
            lessonQuestion.setCorrect(questionsBean.getCorrect());
        }
        getDBDao().update(lessonQuestion);
    }

    public static void updateQuestionList(List<LessonQuestion> list) {
        getDBDao().updateInTx(list);
    }

    public static void deleteById(String studentLessonPracticeId, String questionId) {
        getDBDao().deleteByKey(getId(studentLessonPracticeId, questionId));
    }

    /**
     * The key is plain string concatenation with nothing between the parts: passport "P1",
     * practice "S2" and question "Q3" give "P1S2Q3".
     */
    public static String getId(String studentLessonPracticeId, String questionId) {
        return UserInfoUtil.instance().getStudentPassportId() + studentLessonPracticeId + questionId;
    }

    /**
     * Bulk-deletes every row of this practice for the current passport with one SQL delete.
     * Entities already cached by greenDAO are not detached, so objects loaded earlier stay in
     * memory.
     */
    public static void deleteBytudentLessonPracticeId(String studentLessonPracticeId) {
        getDBDao().queryBuilder().where(LessonQuestionDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId()), LessonQuestionDao.Properties.StudentLessonPracticeId.eq(studentLessonPracticeId)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    /**
     * Raw SQL restricted to the current passport and the practice id, bound as the two ? arguments
     * and ordered by question number ascending.
     */
    public static List<QuestionResult> queryResults(String studentLessonPracticeId) {
        String sql = "select  id , " + LessonQuestionDao.Properties.QuestionId.columnName + " ," + LessonQuestionDao.Properties.ResultsBean.columnName + " , " + QuestionDBDao.Properties.Correct.columnName + " , " + LessonQuestionDao.Properties.Num.columnName + " , " + QuestionDBDao.Properties.QuestionType.columnName + " from " + getDBDao().getTablename() + "  where  " + LessonQuestionDao.Properties.PassportId.columnName + "  =  ? and  " + LessonQuestionDao.Properties.StudentLessonPracticeId.columnName + " =  ? order by " + LessonQuestionDao.Properties.Num.columnName + " asc";
        String[] selectionArgs = {String.valueOf(UserInfoUtil.instance().getStudentPassportId()), String.valueOf(studentLessonPracticeId)};
        Database database = getDBDao().getDatabase();
        Cursor c;
        // If the database object is an SQLiteDatabase, the query goes through
        // NBSSQLiteInstrumentation; otherwise it goes through the Database wrapper's own rawQuery.
        if (!((Object) database instanceof SQLiteDatabase)) {
            c = database.rawQuery(sql, selectionArgs);
        } else {
            c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) database, sql, selectionArgs);
        }
        ArrayList<QuestionResult> corrects = new ArrayList<>();

        try {
            while (c.moveToNext()) {
                // Only column 2, the stored resultsBean JSON, is read; the other selected columns
                // are not used here.
                String resultStr = c.getString(2);
                QuestionResult questionResult = GsonImpl.GsonToBean(resultStr, QuestionResult.class);
                corrects.add(questionResult);
            }
        } finally {
            // The cursor is closed in finally, so a JSON parse failure does not leave it open.
            c.close();
        }
        return corrects;
    }


}
