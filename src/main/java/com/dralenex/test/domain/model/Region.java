/*
 * Province, city or district entry as an id and a name.
 */
package com.dralenex.test.domain.model;

/**
 * 省/市/区
 */
public class Region {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
