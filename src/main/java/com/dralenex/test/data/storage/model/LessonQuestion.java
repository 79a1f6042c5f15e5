package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LessonQuestion {
    @Id
    private String id;

    private String studentLessonPracticeId;

    private String passportId;

    private String clazzId;

    private String lessonId;

    private String levelId;

    private String questionId;

    private String num;

    private String questionType;

    private String questionSem;

    private String score;

    private String resultsBean;

    private String answers;

    private int correct;

    private String guideThink;

    private String analysis;

    private String knowledgePoints;

    @Generated(hash = 1721529075)
    public LessonQuestion(String id, String studentLessonPracticeId, String passportId,
            String clazzId, String lessonId, String levelId, String questionId,
            String num, String questionType, String questionSem, String score,
            String resultsBean, String answers, int correct, String guideThink,
            String analysis, String knowledgePoints) {
        this.id = id;
        this.studentLessonPracticeId = studentLessonPracticeId;
        this.passportId = passportId;
        this.clazzId = clazzId;
        this.lessonId = lessonId;
        this.levelId = levelId;
        this.questionId = questionId;
        this.num = num;
        this.questionType = questionType;
        this.questionSem = questionSem;
        this.score = score;
        this.resultsBean = resultsBean;
        this.answers = answers;
        this.correct = correct;
        this.guideThink = guideThink;
        this.analysis = analysis;
        this.knowledgePoints = knowledgePoints;
    }

    @Generated(hash = 1919876707)
    public LessonQuestion() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public void setStudentLessonPracticeId(String studentLessonPracticeId) {
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionSem() {
        return questionSem;
    }

    public void setQuestionSem(String questionSem) {
        this.questionSem = questionSem;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getResultsBean() {
        return resultsBean;
    }

    public void setResultsBean(String resultsBean) {
        this.resultsBean = resultsBean;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public String getGuideThink() {
        return guideThink;
    }

    public void setGuideThink(String guideThink) {
        this.guideThink = guideThink;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getKnowledgePoints() {
        return knowledgePoints;
    }

    public void setKnowledgePoints(String knowledgePoints) {
        this.knowledgePoints = knowledgePoints;
    }
}
