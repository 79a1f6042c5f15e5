/*
 * Describes one textbook of the interactive teaching aids: id, name, owner, price in coins, logo
 * address, sales count, featured and recommend flags, modify date and give-up count. It implements
 * Serializable so it can be passed whole through Java serialization, for example inside an Intent
 * or Bundle. Some fields have only setters and some only getters.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;

/**
 * 互动教辅的教材
 */
public class TeachingTextBook implements Serializable {
    private String textbookId;
    private String textbookName;
    private String ownerName;
    /**
     * "0" 为免费
     */
    private String vcoin;
    private String logoUrl;
    /**
     * The sales count is text; compare it numerically only after parsing.
     */
    private String sellCount;
    /**
     * Kept as a string; this class does not define which values mean featured.
     */
    private String featured;
    private String recommend;
    private String modifyDate;
    private String giveUpCount;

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

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getVcoin() {
        return vcoin;
    }

    public void setVcoin(String vcoin) {
        this.vcoin = vcoin;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getFeatured() {
        return featured;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setGiveUpCount(String giveUpCount) {
        this.giveUpCount = giveUpCount;
    }
}
