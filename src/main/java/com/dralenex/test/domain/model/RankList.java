/*
 * Holds a class ranking: a list of Rank entries with average score and average time as text. Each
 * Rank holds one student's rank, name, score, used time and practice ids. The list is written
 * through setRanks but read through getRanksDataList, so the two names refer to the same field.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;
import java.util.List;

public class RankList implements Serializable {
    /**
     * Stored exactly as passed to setRanks, so a caller that changes its list afterwards also
     * changes what this object returns.
     */
    private List<Rank> ranksDataList;
    private String avg;
    private String avgTime;
    private String clazzId;
    private String practiceId;
    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public List<Rank> getRanksDataList() {
        return ranksDataList;
    }

    /**
     * Writes ranksDataList despite its name; there is no getRanks on this class.
     */
    public void setRanks(List<Rank> ranks) {
        this.ranksDataList = ranks;
    }

    /**
     * Serializable so it can travel inside RankList and PaperResult; all fields are Strings, with
     * rank kept as text.
     */
    public static class Rank implements Serializable {
        private String practiceId;
        private String studentLessonPracticeId;
        private String studentId;
        private String rank;
        private String studentName;
        private String score;
        private String usedTime;

        public String getPracticeId() {
            return practiceId;
        }

        public void setPracticeId(String practiceId) {
            this.practiceId = practiceId;
        }

        public String getStudentLessonPracticeId() {
            return studentLessonPracticeId;
        }

        public void setStudentLessonPracticeId(String studentLessonPracticeId) {
            this.studentLessonPracticeId = studentLessonPracticeId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getRank() {
            return rank;
        }

        /**
         * The parameter name differs from the field, but the value goes into rank and getRank
         * returns it.
         */
        public void setRank(String num) {
            this.rank = num;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String name) {
            this.studentName = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public void setUsedTime(String usedTime) {
            this.usedTime = usedTime;
        }
    }

    public String getAvgTime() {
        return avgTime;
    }

    /**
     * Stores the average time as text; nothing here parses it or checks its unit.
     */
    public void setAvgTime(String time) {
        this.avgTime = time;
    }

}
