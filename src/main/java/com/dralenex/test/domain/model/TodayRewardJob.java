/*
 * Holds today's reward tasks: a total coin figure and a list of nested RewardJob entries. Every
 * figure, including totals, limits, counts and progress, is kept as a String, so a caller that
 * needs arithmetic must parse it and handle text that is not a number or is null. The list starts
 * as null until setRewardJobs is called. The getter returns the stored list itself, so changes a
 * caller makes to it show up in this object.
 */
package com.dralenex.test.domain.model;

import java.util.List;

public class TodayRewardJob {
    /**
     * A String, not a number, and no check ties it to the sum of the jobs' obtainVcoin values.
     */
    private String totalVcoin;
    private List<RewardJob> rewardJobs;

    public String getTotalVcoin() {
        return totalVcoin;
    }

    public void setTotalVcoin(String totalVcoin) {
        this.totalVcoin = totalVcoin;
    }

    public List<RewardJob> getRewardJobs() {
        return rewardJobs;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list are seen here.
     */
    public void setRewardJobs(List<RewardJob> rewardJobs) {
        this.rewardJobs = rewardJobs;
    }

    /**
     * Static, so a job can be created and filled without an outer TodayRewardJob.
     */
    public static class RewardJob {
        /**
         * All nine fields are Strings, are null until set, and none is checked against another
         * (for example, progressNum against questionNumOnetime or toplimitOneday).
         */
        private String vcoinOneTime;
        private String description;
        private String obtainStatus;
        private String toplimitOneday;
        private String rewardJobId;
        private String questionNumOnetime;
        private String progressNum;
        /**
         * Kept as text, so sorting by it is alphabetical: "10" sorts before "9" unless the caller
         * parses it first.
         */
        private String orderNum;
        private String obtainVcoin;

        public String getRewardJobId() {
            return rewardJobId;
        }

        public void setRewardJobId(String rewardJobId) {
            this.rewardJobId = rewardJobId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVcoinOneTime() {
            return vcoinOneTime;
        }

        public void setVcoinOneTime(String vcoinOneTime) {
            this.vcoinOneTime = vcoinOneTime;
        }

        public String getObtainVcoin() {
            return obtainVcoin;
        }

        public void setObtainVcoin(String obtainVcoin) {
            this.obtainVcoin = obtainVcoin;
        }

        public String getToplimitOneday() {
            return toplimitOneday;
        }

        public void setToplimitOneday(String toplimitOneday) {
            this.toplimitOneday = toplimitOneday;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getObtainStatus() {
            return obtainStatus;
        }

        public void setObtainStatus(String obtainStatus) {
            this.obtainStatus = obtainStatus;
        }

        public String getQuestionNumOnetime() {
            return questionNumOnetime;
        }

        public void setQuestionNumOnetime(String questionNumOnetime) {
            this.questionNumOnetime = questionNumOnetime;
        }

        public String getProgressNum() {
            return progressNum;
        }

        public void setProgressNum(String progressNum) {
            this.progressNum = progressNum;
        }

    }
}
