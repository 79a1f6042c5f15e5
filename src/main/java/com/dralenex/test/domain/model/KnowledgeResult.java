/*
 * Outcome of answering knowledge-point questions. It holds the level before and after, whether the
 * level rose, the total experience gained and its per-item list, the result and level texts, and
 * the difficulty to offer next. It implements Serializable and has no logic beyond getters and
 * setters.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * 知识点答题结果对象
 */

public class KnowledgeResult implements Serializable{
    /**
     * 回答前等级
     */
    private Level gainBeforeStatus;
    /**
     * 回答后等级
     */
    private Level gainAfterStatus;

    /**下次精选知识点难度ID*/
    private String nextKnowledgePointLevelId;

    /**下次精选知识点难度name*/
    private String nextKnowledgePointLevelName;
    /**
     * 经验详细，不限制数量
     */
    private List<ExpDetail> expDetail;

    /**结果*/
    private String resultDesc;

    /**你是高手，坚持*/
    private String levelDesc;

    /**是否升级，true-升级，false-未升级*/
    private boolean isUpGrade;

    /**收获经验，一个总值*/
    private String practiceExp;

    /**经验描述，每题的，client自行计算*/
    private String expContent;

    /**
     * The name and the id of the next difficulty are set separately, so nothing here keeps the two
     * in step.
     */
    public String getNextKnowledgePointLevelName() {
        return nextKnowledgePointLevelName;
    }

    public void setNextKnowledgePointLevelName(String nextKnowledgePointLevelName) {
        this.nextKnowledgePointLevelName = nextKnowledgePointLevelName;
    }

    public String getNextKnowledgePointLevelId() {
        return nextKnowledgePointLevelId;
    }

    public void setNextKnowledgePointLevelId(String nextKnowledgePointLevelId) {
        this.nextKnowledgePointLevelId = nextKnowledgePointLevelId;
    }

    /**
     * The before and after levels are independent references. Whether they differ is not computed
     * here; it comes from the isUpGrade flag.
     */
    public Level getGainBeforeStatus() {
        return gainBeforeStatus;
    }

    public void setGainBeforeStatus(Level gainBeforeStatus) {
        this.gainBeforeStatus = gainBeforeStatus;
    }

    public Level getGainAfterStatus() {
        return gainAfterStatus;
    }

    public void setGainAfterStatus(Level gainAfterStatus) {
        this.gainAfterStatus = gainAfterStatus;
    }

    /**
     * Returns the stored list itself, which may be null if it was never set.
     */
    public List<ExpDetail> getExpDetail() {
        return expDetail;
    }

    public void setExpDetail(List<ExpDetail> expDetail) {
        this.expDetail = expDetail;
    }

    /**
     * The result and level descriptions are display text with no link to the level fields.
     */
    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    /**
     * The boolean accessor is named getIsUpGrade and its setter setIsUpGrade, unlike the
     * isUpGrade/setUpGrade pair in ExpInfoAfterCommitResult. Serializers that work from accessor
     * names will see different property names for the two classes.
     */
    public boolean getIsUpGrade() {
        return isUpGrade;
    }

    public void setIsUpGrade(boolean isUpGrade) {
        this.isUpGrade = isUpGrade;
    }

    /**
     * The experience total is a String here, so it must be parsed before it can be added to
     * anything.
     */
    public String getPracticeExp() {
        return practiceExp;
    }

    public void setPracticeExp(String practiceExp) {
        this.practiceExp = practiceExp;
    }

    /**
     * Per-question experience text, which the field comment says the client computes itself.
     */
    public String getExpContent() {
        return expContent;
    }

    public void setExpContent(String expContent) {
        this.expContent = expContent;
    }
}
