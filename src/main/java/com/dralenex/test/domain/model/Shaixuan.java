/*
 * Filter option for the wrong-question book: a fixed label and a selected flag that can change.
 */
package com.dralenex.test.domain.model;

/**
 * 错题本的筛选项
 */
public class Shaixuan {
    private String name;
    private boolean selected;

    /**
     * The name is set only here, so it cannot change afterwards; only the selected flag can.
     */
    public Shaixuan(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
