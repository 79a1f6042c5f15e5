/*
 * Wraps a single String that marks whether to update; the constructor or setter stores it and the
 * getter returns it unchanged.
 */
package com.dralenex.test.data.storage.model;

/**
 * 是否更新
 */

public class UpdateJudge {
    private String updateJudge;

    public String getUpdateJudge() {
        return updateJudge;
    }

    public void setUpdateJudge(String updateJudge) {
        this.updateJudge = updateJudge;
    }

    public UpdateJudge(String updateJudge) {
        this.updateJudge = updateJudge;
    }

    public UpdateJudge() {
    }
}
