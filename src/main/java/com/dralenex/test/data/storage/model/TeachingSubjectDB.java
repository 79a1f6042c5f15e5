/*
 * Holds one teaching subject choice: subject id and name, the selected value, and the subject bit
 * and subject-specific bit Strings. Every field is set through the constructor or setters, with no
 * checks.
 */
package com.dralenex.test.data.storage.model;

public class TeachingSubjectDB {

    /**
     * subjectId : 13
     * subjectName : 英语
     * selected : 英语
     */
    private String subjectId;
    private String subjectName;
    /**
     * In the sample above this carries the subject name text, not a true or false flag.
     */
    private String selected;
	private String bit;                           //学科
	private String gradeBit;                      //特有学科


    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

	public String getBit() {
		return bit;
	}

	public void setBit(String bit) {
		this.bit = bit;
	}

	public String getGradeBit() {
		return gradeBit;
	}

	public void setGradeBit(String gradeBit) {
		this.gradeBit = gradeBit;
	}

	/**
	 * The last two arguments fill bit and gradeBit, matching the bit and subjectBit pair in
	 * TeachingGradeDB.
	 */
	public TeachingSubjectDB(String subjectId, String subjectName, String selected, String bit, String gradeBit) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.selected = selected;
	    this.bit = bit;
	    this.gradeBit = gradeBit;

    }

    /**
     * Leaves every field null.
     */
    public TeachingSubjectDB() {
    }
}
