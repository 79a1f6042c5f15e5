/*
 * Level leaderboard model; the outer class has no fields and serves only to hold the nested row
 * type.
 */
package com.dralenex.test.domain.model;

/**
 * 等级排行榜
 */
public class LevelRank {
    /**
     * One leaderboard row: student name, level and rank, all as strings.
     */
    public static class RankInfo {
        private String studentName;
        private String level;
        private String rank;

        public String getStudentName() {
            return studentName;
        }

        public String getLevel() {
            return level;
        }

        public String getRank() {
            return rank;
        }
    }
}
