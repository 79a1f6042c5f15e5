package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已购教材的下载记录：主键是学生通行证 id + 教材 id，记下载地址、是否下载完成、解压后的文件和目录。
 */
@Entity
public class DownloadTextbook {

    @Id
    private String id;

    private String passport;

    private String textbookId;

    private String textbookName;

    private String downloadUrl;

    private boolean isDownload;

    private String downloadPath;

    private String downloadPathDir;

    @Generated
    public DownloadTextbook(String id, String passport, String textbookId, String textbookName,
            String downloadUrl, boolean isDownload, String downloadPath,
            String downloadPathDir) {
        this.id = id;
        this.passport = passport;
        this.textbookId = textbookId;
        this.textbookName = textbookName;
        this.downloadUrl = downloadUrl;
        this.isDownload = isDownload;
        this.downloadPath = downloadPath;
        this.downloadPathDir = downloadPathDir;
    }

    @Generated
    public DownloadTextbook() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassport() {
        return this.passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getTextbookId() {
        return this.textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getTextbookName() {
        return this.textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean getIsDownload() {
        return this.isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getDownloadPath() {
        return this.downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDownloadPathDir() {
        return this.downloadPathDir;
    }

    public void setDownloadPathDir(String downloadPathDir) {
        this.downloadPathDir = downloadPathDir;
    }

    public boolean isDownload() {
        return this.isDownload;
    }

    public void setDownload(boolean download) {
        this.isDownload = download;
    }
}
