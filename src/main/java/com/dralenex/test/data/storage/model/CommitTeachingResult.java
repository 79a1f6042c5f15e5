package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 待提交的互动教材章节结果：主键是学生通行证 id + 章节 id，提交成功后删除。
 */
@Entity
public class CommitTeachingResult {

    @Id
    private String id;

    private String passport;

    private String textbookId;

    private String chapterId;

    @Generated
    public CommitTeachingResult(String id, String passport, String textbookId, String chapterId) {
        this.id = id;
        this.passport = passport;
        this.textbookId = textbookId;
        this.chapterId = chapterId;
    }

    @Generated
    public CommitTeachingResult() {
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

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
