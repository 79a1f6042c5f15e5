/*
 * Describes a textbook: its id, name, owner, price, logo and descriptions, purchase state and
 * version numbers, and its InteractChapter list. isBuy turns the int purchase flag into a boolean.
 * Because the class is Serializable, Java serialization of a whole object also requires the
 * chapter objects it holds to be Serializable.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;

import java.io.Serializable;
import java.util.List;

/**
 * 教材信息
 */
public class TeachingDetail implements Serializable{

    private String targetPopulations;//目标人群

    public int getLastestVersion() {
        return lastestVersion;
    }

    public void setLastestVersion(int lastestVersion) {
        this.lastestVersion = lastestVersion;
    }

    /**
     * An int, so it reads 0 until set; it can be compared directly with buyVersion.
     */
    private int lastestVersion;
    /**
     * 是否购买 0、未购买；1、已购买
     */
    private int ifBuy;
    /**
     * 购买版本号
     */
    private int buyVersion;
    /**
     * 教材购买版本id
     */
    private String buyVersionId;
    /**
     * 教材id
     */
    private String textbookId;
    /**
     * 价格
     */
    private String vcoin;
    /**
     * logo连接
     */
    private String logoUrl;

    /**
     * 名字
     */
    private String textbookName;
    private String ownerName;
    /**
     * 更新时间
     */
    private String modifyDate;
    /**
     * 学习目标
     */
    private String learningObjectives;
    /**
     * 简短介绍
     */
    private String introduction;
    /**
     * Stored as the given reference; changes the caller makes to the list show through
     * getChapters.
     */
    private List<InteractChapter> chapters;

    public int getIfBuy() {
        return ifBuy;
    }

    /**
     * Only the value 1 counts as bought, so an unset flag (0) or any other value, such as 2 or -1,
     * gives false.
     */
    public boolean isBuy() {
        return ifBuy == 1;
    }

    public void setIfBuy(int ifBuy) {
        this.ifBuy = ifBuy;
    }

    public int getBuyVersion() {
        return buyVersion;
    }

    public void setBuyVersion(int buyVersion) {
        this.buyVersion = buyVersion;
    }

    public String getBuyVersionId() {
        return buyVersionId;
    }

    public void setBuyVersionId(String buyVersionId) {
        this.buyVersionId = buyVersionId;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public String getVcoin() {
        return vcoin;
    }

    public void setVcoin(String vcoin) {
        this.vcoin = vcoin;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getLearningObjectives() {
        return learningObjectives;
    }

    public void setLearningObjectives(String learningObjectives) {
        this.learningObjectives = learningObjectives;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<InteractChapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<InteractChapter> chapters) {
        this.chapters = chapters;
    }

    public String getTargetPopulations() {
        return targetPopulations;
    }

    public void setTargetPopulations(String targetPopulations) {
        this.targetPopulations = targetPopulations;
    }
}
