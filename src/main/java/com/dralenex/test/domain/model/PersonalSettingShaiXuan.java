/*
 * Selectable filter option for personal settings: a label, a value id and a mutable selected flag.
 */
package com.dralenex.test.domain.model;

/**
 * 个人设置的筛选项
 */
public class PersonalSettingShaiXuan {
    private String name;
    private String valueId;
    /**
     * False by default; the setter lets the selection be toggled in place.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
