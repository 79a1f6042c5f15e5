package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 互动教材的题目，来自下载的教材包，主键是学生通行证 id + 章节题目 id；correct 为 -1 表示未作答。
 */
@Entity
public class QuestionDB {

    private String paperId;

    private String chapterId;

    private String passportId;

    private String resultsBean;

    private String questionId;

    private String chapterQuestionId;

    private int orderNo;

    private String questionType;

    private String questionSem;

    private String guideThink;

    private String analysis;

    private String knowledgePoint;

    private String options;

    private String answers;

    @Id
    private String id;

    private int correct;

    private String textbookVersionId;

    private int difficulty;

    @Generated
    public QuestionDB(String paperId, String chapterId, String passportId,
            String resultsBean, String questionId, String chapterQuestionId,
            int orderNo, String questionType, String questionSem,
            String guideThink, String analysis, String knowledgePoint,
            String options, String answers, String id, int correct,
            String textbookVersionId, int difficulty) {
        this.paperId = paperId;
        this.chapterId = chapterId;
        this.passportId = passportId;
        this.resultsBean = resultsBean;
        this.questionId = questionId;
        this.chapterQuestionId = chapterQuestionId;
        this.orderNo = orderNo;
        this.questionType = questionType;
        this.questionSem = questionSem;
        this.guideThink = guideThink;
        this.analysis = analysis;
        this.knowledgePoint = knowledgePoint;
        this.options = options;
        this.answers = answers;
        this.id = id;
        this.correct = correct;
        this.textbookVersionId = textbookVersionId;
        this.difficulty = difficulty;
    }

    @Generated
    public QuestionDB() {
    }

    public String getPaperId() {
        return this.paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getPassportId() {
        return this.passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getResultsBean() {
        return this.resultsBean;
    }

    public void setResultsBean(String resultsBean) {
        this.resultsBean = resultsBean;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getChapterQuestionId() {
        return this.chapterQuestionId;
    }

    public void setChapterQuestionId(String chapterQuestionId) {
        this.chapterQuestionId = chapterQuestionId;
    }

    public int getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getQuestionType() {
        return this.questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionSem() {
        return this.questionSem;
    }

    public void setQuestionSem(String questionSem) {
        this.questionSem = questionSem;
    }

    public String getGuideThink() {
        return this.guideThink;
    }

    public void setGuideThink(String guideThink) {
        this.guideThink = guideThink;
    }

    public String getAnalysis() {
        return this.analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getKnowledgePoint() {
        return this.knowledgePoint;
    }

    public void setKnowledgePoint(String knowledgePoint) {
        this.knowledgePoint = knowledgePoint;
    }

    public String getOptions() {
        return this.options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAnswers() {
        return this.answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCorrect() {
        return this.correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public String getTextbookVersionId() {
        return this.textbookVersionId;
    }

    public void setTextbookVersionId(String textbookVersionId) {
        this.textbookVersionId = textbookVersionId;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }
}
