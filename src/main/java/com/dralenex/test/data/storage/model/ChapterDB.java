package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ChapterDB {

    @Id
    private String id;

    private String passport;

    private String textbookVersionId;

    private String textbookId;

    private String chapterId;

    private String chapterName;

    private int chapterNo;

    private String questionCount;

    private String questionList;

    private int currentNum;

    private String result;

    private boolean finishUpdate;

    @Generated(hash = 1137231913)
    public ChapterDB(String id, String passport, String textbookVersionId,
            String textbookId, String chapterId, String chapterName,
            int chapterNo, String questionCount, String questionList,
            int currentNum, String result, boolean finishUpdate) {
        this.id = id;
        this.passport = passport;
        this.textbookVersionId = textbookVersionId;
        this.textbookId = textbookId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterNo = chapterNo;
        this.questionCount = questionCount;
        this.questionList = questionList;
        this.currentNum = currentNum;
        this.result = result;
        this.finishUpdate = finishUpdate;
    }

    @Generated(hash = 604820018)
    public ChapterDB() {
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getTextbookVersionId() {
        return textbookVersionId;
    }

    public void setTextbookVersionId(String textbookVersionId) {
        this.textbookVersionId = textbookVersionId;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getQuestionList() {
        return questionList;
    }

    public void setQuestionList(String questionList) {
        this.questionList = questionList;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean getFinishUpdate() {
        return finishUpdate;
    }

    public void setFinishUpdate(boolean finishUpdate) {
        this.finishUpdate = finishUpdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFinishUpdate() {
        return finishUpdate;
    }
}
