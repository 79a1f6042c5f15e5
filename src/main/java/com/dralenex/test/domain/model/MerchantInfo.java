/*
 * School or institution record with an id and a name.
 */
package com.dralenex.test.domain.model;

/**
 * 学校(机构)
 */
public class MerchantInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
