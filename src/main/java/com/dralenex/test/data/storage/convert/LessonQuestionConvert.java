/*
 * Maps a paper question into a LessonQuestion row for the current student, turning its answer
 * list, knowledge points and result into JSON strings with GsonImpl.
 */
package com.dralenex.test.data.storage.convert;

import com.dralenex.test.data.storage.model.LessonQuestion;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.GsonImpl;

import java.util.List;

public class LessonQuestionConvert {



    public static Paper.QuestionGroupsBean.QuestionsBean lessonQuestionDBInfoToQuestion(LessonQuestion lessonQuestion) {
        return null;
    }

    /**
     * Only the question id, num, analysis, guideThink, correct and passport id are copied. The id,
     * studentLessonPracticeId, clazzId, lessonId, levelId, questionType, questionSem and score are
     * left unset for the caller to fill.
     */
    public static LessonQuestion questionToLessonQuestion(Paper.QuestionGroupsBean.QuestionsBean q) {
        LessonQuestion lessonQuestion = new LessonQuestion();
        lessonQuestion.setQuestionId(q.getId());
        lessonQuestion.setNum(q.getNum());
        lessonQuestion.setAnalysis(q.getAnalysis());
        lessonQuestion.setPassportId(UserInfoUtil.instance().getStudentPassportId());
        lessonQuestion.setGuideThink(q.getGuideThink());
        lessonQuestion.setCorrect(q.getCorrect());
        List<AnswerOption> answers = q.getAnswers();
        // Lists are written only when non-empty, so both an empty list and null leave the column
        // null rather than "[]".
        if (answers!=null && answers.size()>0){
            lessonQuestion.setAnswers(GsonImpl.GsonString(answers));
        }

        List<QueryQuestionInfo.KnowledgePoint> knowledgePoints = q.getKnowledgePoints();
        if (knowledgePoints!=null && knowledgePoints.size()>0){
            lessonQuestion.setKnowledgePoints(GsonImpl.GsonString(knowledgePoints));
        }

        // The result is serialized whenever it is present, with no size check.
        QuestionResult resultsBean = q.getResultsBean();
        if (resultsBean!=null){
            lessonQuestion.setResultsBean(GsonImpl.GsonString(resultsBean));
        }

        return lessonQuestion;
    }
}
