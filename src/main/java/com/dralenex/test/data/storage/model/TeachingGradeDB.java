/*
 * Holds one teaching grade choice: grade id and name, the selected value, the school stage, and
 * the grade bit and grade-specific bit Strings. All fields are set through the constructor or
 * setters, with no checks.
 */
package com.dralenex.test.data.storage.model;

public class TeachingGradeDB {

    /**
     * gradeId : 1011535791448064
     * gradeName : 初二
     * selected : 初二
     * stage : 初中
     */
    private String gradeId;
    private String gradeName;
    /**
     * In the sample above, selected holds the same text as gradeName, not a boolean, so a caller
     * must compare it as a String.
     */
    private String selected;
    private String stage;
	private String bit;                             //年级
	private String subjectBit;                      //特有年级


    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * The last two arguments fill bit and subjectBit, which the sample note above does not list.
     */
    public TeachingGradeDB(String gradeId, String gradeName, String selected, String stage, String bit, String subjectBit) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.selected = selected;
        this.stage = stage;
	    this.bit = bit;
        this.subjectBit = subjectBit;
    }


	public String getBit() {
		return bit;
	}

	public void setBit(String bit) {
		this.bit = bit;
	}

	public String getSubjectBit() {
		return subjectBit;
	}

	public void setSubjectBit(String subjectBit) {
		this.subjectBit = subjectBit;
	}

	/**
	 * Leaves every field null until setters run.
	 */
	public TeachingGradeDB() {
    }
}
