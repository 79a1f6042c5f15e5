/*
 * Serializable pair describing one experience gain.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;

/**
 * 经验明细: id 为获得的经验值, name 为来源说明
 */
public class ExpDetail implements Serializable {
    /**
     * The gained value is a string, so parse it before summing.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
