/*
 * Write-only id and name pair for one option on the change-password page; the class has no
 * getters.
 */
package com.dralenex.test.domain.model;

/**
 * 修改密码页的可选项
 */
public class ChangePwdSelectItem {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
