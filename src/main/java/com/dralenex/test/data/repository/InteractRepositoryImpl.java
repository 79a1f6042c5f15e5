/*
 * Serves interactive-teaching data from local storage, not the network: chapters, question ranges,
 * results and one question's analysis are read through LevelDBUtil and QuestionDBUtil, converted
 * with Convert, and handed to the callback. Every callback runs before the method returns, on the
 * caller's thread.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.storage.convert.Convert;
import com.dralenex.test.data.storage.model.ChapterDB;
import com.dralenex.test.data.storage.model.QuestionDB;
import com.dralenex.test.data.storage.util.LevelDBUtil;
import com.dralenex.test.data.storage.util.QuestionDBUtil;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.domain.repository.InteractRepository;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.presentation.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class InteractRepositoryImpl implements InteractRepository {
    @Override
    public void getLevels(String paperId, GetDataCallBack<InteractChapter> callBack) {
        // Each ChapterDB row is converted one by one, keeping the order the query returned.
        List<ChapterDB> levelDBs = LevelDBUtil.queryChapterList(paperId);
        List<InteractChapter> interactLevels = new ArrayList<>();
        for (ChapterDB levelDB : levelDBs) {
            interactLevels.add(Convert.chapterDbToInteractChapter(levelDB));
        }
        callBack.onSuccess(interactLevels);
    }

    @Override
    public void getQuestion(String paperId, String levelId, int startIndex, int endIndex, GetDataCallBack<InteractQuestion> callBack) {
        // startIndex and endIndex go unchanged to the query, which decides the range; each row is
        // converted in returned order.
        List<QuestionDB> list = QuestionDBUtil.queryQuestionList(paperId, levelId, startIndex, endIndex);
        List<InteractQuestion> questionsBeanList = new ArrayList<>();
        for (QuestionDB questionDB : list) {
            questionsBeanList.add(Convert.questionDBToQustionBean(questionDB));
        }
        callBack.onSuccess(questionsBeanList);
    }

    @Override
    public void getResult(String textbookVersionId, String chapterId, GetDataCallBack<InteractResult> callBack) {
        List<InteractResult> results = QuestionDBUtil.queryResults(chapterId);
        callBack.onSuccess(results);
    }

    @Override
    public void getQuestionAnlysis(String chapterQuestionId, GetDataCallBack<InteractQuestion> callBack) {
        // The lookup key is the current student's passport id with chapterQuestionId appended,
        // e.g. passport "p1" and question "q7" give "p1q7".
        QuestionDB questionDB = QuestionDBUtil.queryQuestion(UserInfoUtil.instance().getStudentPassportId() + chapterQuestionId);
        // A missing question is reported as onSuccess(null), not as a failure, so callers must
        // check for null.
        InteractQuestion question = questionDB == null ? null : Convert.questionDBToQustionBean(questionDB);
        callBack.onSuccess(question);
    }
}
