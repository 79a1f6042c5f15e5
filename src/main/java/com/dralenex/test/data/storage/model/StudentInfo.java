package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的学生信息。
 */
@Entity
public class StudentInfo {

    @Id(autoincrement = true)
    private Long id;

    private String password;

    @Generated
    public StudentInfo(Long id, String password) {
        this.id = id;
        this.password = password;
    }

    @Generated
    public StudentInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
