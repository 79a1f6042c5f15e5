/*
 * Describes a student's practice history for one lesson practice: the overall score and rank, a
 * list of past attempts and a pointer to a next practice. hasNext turns the text status into a
 * boolean. Each PracticeHistoryInfo attempt reuses PaperResult.QuestionResultsBean for its
 * per-question results, so isCorrect works on history entries in the same way it does on a fresh
 * paper result.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class PracticeHistory {

    private String nextStatus;
    private String nextStudentLessonPracticeId;
    private List<PracticeHistoryInfo> historyList;
    private String score;
    private String rank;
    private String studentLessonPracticeId;

    public String getNextStatus() {
        return nextStatus;
    }
    /**
     * True only when nextStatus is exactly "1"; the emptiness check runs first, so equals is
     * reached only for non-empty values, and "0", "2" or " 1" give false.
     */
    public boolean hasNext(){
        return !StringUtils.isEmpty(nextStatus) && nextStatus.equals("1");
    }

    public void setNextStatus(String nextStatus) {
        this.nextStatus = nextStatus;
    }

    /**
     * Nothing in this class ties this id to nextStatus, so it may hold a value even when hasNext
     * is false.
     */
    public String getNextStudentLessonPracticeId() {
        return nextStudentLessonPracticeId;
    }

    public void setNextStudentLessonPracticeId(String nextStudentLessonPracticeId) {
        this.nextStudentLessonPracticeId = nextStudentLessonPracticeId;
    }

    public List<PracticeHistoryInfo> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<PracticeHistoryInfo> historyList) {
        this.historyList = historyList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public void setStudentLessonPracticeId(String studentLessonPracticeId) {
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    /**
     * One past attempt, with its own score, number and used time, all as text, plus the question
     * results of that attempt.
     */
    public static class PracticeHistoryInfo {

        private String score;
        private String num;
        private String usedTime;
        private List<PaperResult.QuestionResultsBean> questionResults;

        public String getUsedTime() {
            return usedTime;
        }

        public void setUsedTime(String usedTime) {
            this.usedTime = usedTime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<PaperResult.QuestionResultsBean> getQuestionResults() {
            return questionResults;
        }

        public void setQuestionResults(List<PaperResult.QuestionResultsBean> questionResults) {
            this.questionResults = questionResults;
        }
    }
}
