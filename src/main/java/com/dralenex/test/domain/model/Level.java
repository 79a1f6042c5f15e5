/*
 * Serializable level state: current level, current experience and the experience needed for the
 * next level.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;

/**
 * 等级状态
 */
public class Level implements Serializable {
    private String level;
    private String exp;
    /**
     * All three values are strings; parse them before working out progress, e.g. exp "40" of next
     * "100" gives 40%.
     */
    private String nextLevelExp;

    public String getLevel() {
        return level;
    }

    public String getExp() {
        return exp;
    }

    public String getNextLevelExp() {
        return nextLevelExp;
    }
}
