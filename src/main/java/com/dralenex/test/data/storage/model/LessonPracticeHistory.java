package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 课后练习记录：主键是学生通行证 id + 班级 id + 课次 id + 关卡 id。
 */
@Entity
public class LessonPracticeHistory {

    @Id
    private String id;

    private String passportId;

    private String clazzId;

    private String lessonId;

    private String levelId;

    @Generated
    public LessonPracticeHistory(String id, String passportId, String clazzId, String lessonId,
            String levelId) {
        this.id = id;
        this.passportId = passportId;
        this.clazzId = clazzId;
        this.lessonId = lessonId;
        this.levelId = levelId;
    }

    @Generated
    public LessonPracticeHistory() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassportId() {
        return this.passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getClazzId() {
        return this.clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLevelId() {
        return this.levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }
}
