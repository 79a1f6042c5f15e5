package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class LessonCommitPractice implements Serializable{

    @Id
    private String id;

    private String passportId;

    private String clazzId;

    private String lessonId;

    private String levelId;

    private String studentLessonPracticeId;

    @Generated(hash = 1078753753)
    public LessonCommitPractice(String id, String passportId, String clazzId,
            String lessonId, String levelId, String studentLessonPracticeId) {
        this.id = id;
        this.passportId = passportId;
        this.clazzId = clazzId;
        this.lessonId = lessonId;
        this.levelId = levelId;
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    @Generated(hash = 1277772274)
    public LessonCommitPractice() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public void setStudentLessonPracticeId(String studentLessonPracticeId) {
        this.studentLessonPracticeId = studentLessonPracticeId;
    }
}
