/*
 * Converts between the rows stored in the local database and the domain or UI objects, in both
 * directions, using static methods that keep no state of their own. Nested lists and objects are
 * flattened to JSON strings through GsonImpl on the way into storage and parsed back on the way
 * out, and an empty string counts as absent. Row keys are built by prefixing the current student's
 * passport id from UserInfoUtil, so keys differ per student.
 */
package com.dralenex.test.data.storage.convert;

import com.dralenex.test.data.storage.model.ChapterDB;
import com.dralenex.test.data.storage.model.DownloadTextbook;
import com.dralenex.test.data.storage.model.QuestionDB;
import com.dralenex.test.data.storage.model.TeachingDetailDB;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.domain.model.OptionsBean;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.domain.model.TeachingdownloadUrl;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class Convert {



    /**
     * Builds the chapter view from a stored row. The result list is parsed only when its JSON is
     * non-empty; otherwise null is passed on.
     */
    public static InteractChapter chapterDbToInteractChapter(ChapterDB chapterDB) {
        String resultJson = chapterDB.getResult();
        List<InteractChapter.Result> results = null;
        if (!StringUtils.isEmpty(resultJson)) {
            results = GsonImpl.GsonToList(resultJson, InteractChapter.Result.class);
        }

        // The count is kept as text in the row and is also parsed here. A row holding "12" gives
        // 12, while null or non-numeric text is caught and leaves total at 0. The raw string is
        // still passed on unchanged.
        int total = 0;
        try {
            total = Integer.valueOf(chapterDB.getQuestionCount());
        }catch (Exception e){
            e.printStackTrace();
        }
        InteractChapter interactLevel = new InteractChapter(chapterDB.getTextbookVersionId(),
                chapterDB.getTextbookId(),chapterDB.getChapterId(), chapterDB.getChapterName(),
                chapterDB.getChapterNo(), chapterDB.getQuestionCount(), chapterDB.getQuestionList(),
                chapterDB.getCurrentNum(), total, results);

        return interactLevel;
    }


    /**
     * Flattens a question into a row for the given textbook and chapter. Absent results and
     * knowledge points become "", but absent answers stay null, so readers must handle both.
     */
    public static QuestionDB questionToQuestionDB(String textbookId, String chapterId, InteractQuestion questionsBean) {

        QuestionResult questionResults = questionsBean.getResultsBean();
        String resultJson = "";
        if (questionResults != null) {
           resultJson = GsonImpl.GsonString(questionResults);
        }

        List<AnswerOption> answers = questionsBean.getAnswers();
        String answersJson = null;
        if (answers != null) {
            answersJson = GsonImpl.GsonString(answers);
        }

        List<QueryQuestionInfo.KnowledgePoint> knowledgePoints = questionsBean.getKnowledgePoint();
        String knowledgePointsJson = "";
        if (knowledgePoints != null) {
            knowledgePointsJson = GsonImpl.GsonString(knowledgePoints);
        }


        // The number is trimmed before parsing, so " 3 " is stored as 3 and a blank value as 0.
        String value = questionsBean.getNum().trim();
        int num = 0;
        if (!StringUtils.isEmpty(value)) {
            num = Integer.valueOf(value);
        }


        // The questionOptions list takes priority. Only when it is null or empty are the plain
        // options stored instead, and if both are missing the column is "".
        List<OptionsBean> questionOptions = questionsBean.getQuestionOptions();
        if (questionOptions == null || questionOptions.size() == 0) {
            questionOptions = questionsBean.getOptions();
        }
        String OptionsJson = "";
        if (questionOptions != null) {
            OptionsJson = GsonImpl.GsonString(questionOptions);
        }


        // The row id is the passport id joined to the chapter question id; for example, "P1" +
        // "Q7" gives "P1Q7".
        QuestionDB questionDB = new QuestionDB(textbookId, chapterId,
                UserInfoUtil.instance().getStudentPassportId(), resultJson, questionsBean.getId(),
                questionsBean.getChapterQuestionId(), num, questionsBean.getQuestionType(),
                questionsBean.getQuestionSem(), questionsBean.getGuideThink(), questionsBean.getAnalysis(),
                knowledgePointsJson, OptionsJson, answersJson,
                UserInfoUtil.instance().getStudentPassportId() + questionsBean.getChapterQuestionId()
                ,0,"",0);

        return questionDB;

    }

    /**
     * Rebuilds a question from its row, reversing questionToQuestionDB. Any empty JSON column
     * leaves the matching field null.
     */
    public static InteractQuestion questionDBToQustionBean(QuestionDB questionDB) {
        InteractQuestion questionsBean = new InteractQuestion();
        questionsBean.setAnalysis(questionDB.getAnalysis());
        questionsBean.setQuestionSem(questionDB.getQuestionSem());
        questionsBean.setId(questionDB.getQuestionId());
        // The stored int is turned back into text, so 3 becomes "3", and a blank number saved as 0
        // comes back as "0".
        questionsBean.setNum("" + questionDB.getOrderNo());
        questionsBean.setQuestionType(questionDB.getQuestionType());
        QuestionResult questionResults = null;

        String questionResultsStr = questionDB.getResultsBean();
        if (!StringUtils.isEmpty(questionResultsStr)) {
            questionResults = GsonImpl.GsonToBean(questionResultsStr, QuestionResult.class);
        }
        questionsBean.setResultsBean(questionResults);
        questionsBean.setChapterQuestionId(questionDB.getChapterQuestionId());
        // Options always come back as questionOptions, whichever list they were saved from.
        String optionsStr = questionDB.getOptions();
        if (!StringUtils.isEmpty(optionsStr)) {
            List<OptionsBean> optionsBeans = GsonImpl.GsonToList(optionsStr, OptionsBean.class);
            questionsBean.setQuestionOptions(optionsBeans);
        }

        List<QueryQuestionInfo.KnowledgePoint> knowledgePoints = null;
        String knowledgePointsStr = questionDB.getKnowledgePoint();
        if (!StringUtils.isEmpty(knowledgePointsStr)){
            knowledgePoints = GsonImpl.GsonToList(knowledgePointsStr, QueryQuestionInfo.KnowledgePoint.class);
        }
        questionsBean.setKnowledgePoint(knowledgePoints);

        questionsBean.setGuideThink(questionDB.getGuideThink());
        // Answers are passed on as the raw JSON string and are not parsed into a list here.
        String answersStr = questionDB.getAnswers();
        if (!StringUtils.isEmpty(answersStr)) {
            questionsBean.setAnswers(answersStr);
        }
        questionsBean.setInteractCorrect(questionDB.getCorrect());

        return questionsBean;
    }

    /**
     * New entries start with download set to false.
     */
    public static DownloadTextbook teachingdownloadUrlToDownloadTextbook(TeachingdownloadUrl teachingdownloadUrl) {
        DownloadTextbook downloadTextbook = new DownloadTextbook();
        downloadTextbook.setDownload(false);
        downloadTextbook.setDownloadUrl(teachingdownloadUrl.getDownloadUrl());
        downloadTextbook.setTextbookId(teachingdownloadUrl.getTextbookId());
        downloadTextbook.setTextbookName(teachingdownloadUrl.getTextbookName());

        return downloadTextbook;
    }



    /**
     * The whole detail is kept as one JSON column, so reading it back is a single parse of that
     * value.
     */
    public static TeachingDetail teachingDetailDBToTeachingDetail(TeachingDetailDB teachingDetailDB) {

        String json = teachingDetailDB.getJson();
        TeachingDetail teachingDetail = GsonImpl.GsonToBean(json, TeachingDetail.class);

        return teachingDetail;

    }


    /**
     * The id is the passport id plus the textbook id (for example, "P1" + "T2" gives "P1T2"), and
     * the full object is serialized into the json column.
     */
    public static TeachingDetailDB teachingDetailToTeachingDetailDB(TeachingDetail teachingdetail) {
        TeachingDetailDB teachingDetailDB = new TeachingDetailDB();

        teachingDetailDB.setId(UserInfoUtil.instance().getStudentPassportId()+teachingdetail.getTextbookId());
        teachingDetailDB.setPassportId(UserInfoUtil.instance().getStudentPassportId());
        teachingDetailDB.setTextbookId(teachingdetail.getTextbookId());
        String json = GsonImpl.GsonString(teachingdetail);
        teachingDetailDB.setJson(json);
        return teachingDetailDB;
    }

}
