/*
 * Extends PaperResult with the data a paper view needs: practice ids, name, score text, time used,
 * attempt number, and two status flags that say whether a next or an earlier paper exists.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.utils.StringUtils;

import java.io.Serializable;

public class PaperInfo extends PaperResult implements Serializable {

    //下一个试卷id
    public String getNextStudentLessonPracticeId() {
        return nextStudentLessonPracticeId;
    }

    public void setNextStudentLessonPracticeId(String nextStudentLessonPracticeId) {
        this.nextStudentLessonPracticeId = nextStudentLessonPracticeId;
    }

    private String nextStudentLessonPracticeId;
    public String getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(String currentNum) {
        this.currentNum = currentNum;
    }

    private String currentNum; //当前试卷次数

    public String getKnowledgePointName() {
        return knowledgePointName;
    }

    public void setKnowledgePointName(String knowledgePointName) {
        this.knowledgePointName = knowledgePointName;
    }

    private String knowledgePointName;//知识点
    public String getHistoryStatus() {
        return historyStatus;
    }

    public void setHistoryStatus(String historyStatus) {
        this.historyStatus = historyStatus;
    }

    public String getNextStatus() {
        return nextStatus;
    }

    public void setNextStatus(String nextStatus) {
        this.nextStatus = nextStatus;
    }

    private String historyStatus;//是否拥有历史试卷  0，不存在，1，存在
    private String nextStatus;// 是否拥有下一份试卷

    /**
     *  查看试卷，判断是否是查看下一份试卷
     */
    public boolean hasNext(){
        // Only the exact string "1" gives true. For example, "0", "2" or an empty status all
        // report no next paper.
        return !StringUtils.isEmpty(nextStatus)&&nextStatus.equals("1");
    }

    /**
     *  查看试卷，判断是否是查看历史试卷
     */
    public boolean hasHistory(){
        // Same rule as hasNext applied to historyStatus: only "1" means an earlier paper exists,
        // and any other value, empty included, gives false.
        return !StringUtils.isEmpty(historyStatus)&&historyStatus.equals("1");
    }

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public void setStudentLessonPracticeId(String studentLessonPracticeId) {
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    public String getTotalScoreString() {
        return totalScoreString;
    }

    public void setTotalScoreString(String totalScoreString) {
        this.totalScoreString = totalScoreString;
    }

    public String getTypeLevelName() {
        return typeLevelName;
    }

    public void setTypeLevelName(String typeLevelName) {
        this.typeLevelName = typeLevelName;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    private String studentLessonPracticeId;
    private String totalScoreString;
    private String typeLevelName;
    private String useTime;

    public String getPracticeName() {
        return practiceName;
    }

    /**
     * The parameter is named paperName, but the value is stored in practiceName and read back
     * through getPracticeName.
     */
    public void setPracticeName(String paperName) {
        this.practiceName = paperName;
    }

    private String  practiceName;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private  String count;
}
