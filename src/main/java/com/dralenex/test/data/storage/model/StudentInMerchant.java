/*
 * Links a student to one merchant, holding the student's id and name there, the grade id and name
 * there, and the merchant's own id and name. All six fields are plain Strings with getters and
 * setters, and nothing is derived or checked.
 */
package com.dralenex.test.data.storage.model;

public class StudentInMerchant {

	/**
	 * The student, grade and merchant fields are set separately, so a caller that changes
	 * merchantId must update the other fields itself to keep the record consistent.
	 */
	private String studentIdinMerchant;
	private String gradeIdinMerchant;
	private String gradeNameinMerchant;
	private String merchantId;
	private String merchantName;
	private String studentNameinMerchant;

	/**
	 * The parameters follow the field order, with the student's name last after merchantName;
	 * since all six are Strings, a call with the order mixed up still compiles.
	 */
	public StudentInMerchant(String studentIdinMerchant, String gradeIdinMerchant, String gradeNameinMerchant, String merchantId, String merchantName, String studentNameinMerchant) {
		this.studentIdinMerchant = studentIdinMerchant;
		this.gradeIdinMerchant = gradeIdinMerchant;
		this.gradeNameinMerchant = gradeNameinMerchant;
		this.merchantId = merchantId;
		this.merchantName = merchantName;
		this.studentNameinMerchant = studentNameinMerchant;
	}

	/**
	 * Leaves every field null, for records that are filled through setters.
	 */
	public StudentInMerchant() {
	}

	public String getStudentIdinMerchant() {
		return studentIdinMerchant;
	}

	public void setStudentIdinMerchant(String studentIdinMerchant) {
		this.studentIdinMerchant = studentIdinMerchant;
	}

	public String getGradeIdinMerchant() {
		return gradeIdinMerchant;
	}

	public void setGradeIdinMerchant(String gradeIdinMerchant) {
		this.gradeIdinMerchant = gradeIdinMerchant;
	}

	public String getGradeNameinMerchant() {
		return gradeNameinMerchant;
	}

	public void setGradeNameinMerchant(String gradeNameinMerchant) {
		this.gradeNameinMerchant = gradeNameinMerchant;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getStudentNameinMerchant() {
		return studentNameinMerchant;
	}

	public void setStudentNameinMerchant(String studentNameinMerchant) {
		this.studentNameinMerchant = studentNameinMerchant;
	}
}
