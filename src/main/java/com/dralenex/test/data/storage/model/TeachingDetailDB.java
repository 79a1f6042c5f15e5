package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 教材详情缓存：主键是学生通行证 id + 教材 id，json 是整份详情。
 */
@Entity
public class TeachingDetailDB {

    private String passportId;

    @Id
    private String id;

    private String textbookId;

    private String json;

    @Generated
    public TeachingDetailDB(String passportId, String id, String textbookId, String json) {
        this.passportId = passportId;
        this.id = id;
        this.textbookId = textbookId;
        this.json = json;
    }

    @Generated
    public TeachingDetailDB() {
    }

    public String getPassportId() {
        return this.passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextbookId() {
        return this.textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
