/*
 * Answer option extended with two flags that track whether the user selected it or excluded it.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;

public class OptionsBean extends AnswerOption implements Serializable {

    /**
     * 是否选择,false为没选择，true为选择
     */
    private boolean isSelected;
    /**
     * 是否该选项排除
     */
    private boolean isExclude;

    /**
     * The exclude and select flags are independent, so an option can be both excluded and selected
     * at once.
     */
    public boolean isExclude() {
        return isExclude;
    }

    public void setExclude(boolean exclude) {
        isExclude = exclude;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
