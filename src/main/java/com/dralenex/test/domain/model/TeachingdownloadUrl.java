/*
 * Pairs a textbook's id and name with the address to download it from; all three are read-only
 * strings.
 */
package com.dralenex.test.domain.model;

/**
 * 教材下载地址
 */
public class TeachingdownloadUrl {
    private String textbookId;
    private String textbookName;
    private String downloadUrl;

    public String getTextbookId() {
        return textbookId;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
