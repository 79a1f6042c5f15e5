/*
 * Holds one region row's id and name as RegionDao reads them; with no setters, both stay as
 * constructed.
 */
package com.dralenex.test.data.storage.model;

/**
 * 本地 region.db 里的一个省、市或区县。
 */
public class RegionModel {

    private long id;
    private String name;

    public RegionModel(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
