/*
 * One segment of a level progress bar: a level number string and the start and end positions that
 * bound it.
 */
package com.dralenex.test.domain.model;

/**
 * 等级进度条的一段
 */
public class UpLevel {
    private String levelNum;
    private int startPos;
    private int endPos;

    public String getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(String levelNum) {
        this.levelNum = levelNum;
    }

    public int getStartPos() {
        return startPos;
    }

    /**
     * Positions are stored as given, with no check on range or on start coming before end.
     */
    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }
}
