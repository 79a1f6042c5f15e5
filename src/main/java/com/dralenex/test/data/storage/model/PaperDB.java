/*
 * Holds one stored question-book record for a user: the owner passport, two download-progress
 * flags, version data and display text such as name, coin price, cover, author, publish time,
 * objectives and introduction. Values are set all at once by the 14-argument constructor or one by
 * one through setters after the empty constructor, and no method checks or derives anything. The
 * chapter flag is reached through three getter names and two setter names, and the all-done flag
 * through two getters; each group shares one field, so writing through any name changes what every
 * matching getter returns.
 */
package com.dralenex.test.data.storage.model;

public class PaperDB {

	private String passport;                       // 用户id
	/**
	 * Backs getUpdateQuestionFile, getFinishUpdateChaper and isFinishUpdateChaper, and is written
	 * by both setUpdateQuestionFile and setFinishUpdateChaper.
	 */
	private boolean finishUpdateChaper;             // 章节是否下载完成
	/**
	 * Read by both isFinishUpdateAll and getFinishUpdateAll.
	 */
	private boolean finishUpdateAll;               // 全部下载完成
	private String textbookVersionId;              // 版本id
	/**
	 * An int, while textbookVersionId is a String; the two are set separately and nothing here
	 * keeps them in step.
	 */
	private int     version;                       // 版本
	private String textbookId;                     // 试题本id
	private String textbookName;                   // 试题本
	/**
	 * Kept as a String, so a caller that compares or adds prices must parse it first.
	 */
	private String vcoin;                          // 购买试题本需要的金币
	private String logoUrl;                        // 封面
	private String ownerName;                      // 作者
	private String modifyDate;                     // 发布时间
	private String learningObjectives;             // 学习目标
	private String introduction;                   // 简介
	/**
	 * Carries the same label as textbookId, but the two fields are set independently and nothing
	 * ties their values together.
	 */
	private String id;                             // 试题本id

	/**
	 * Arguments follow the field order exactly; because most of them are Strings, a call with two
	 * of them swapped still compiles.
	 */
	public PaperDB(String passport, boolean finishUpdateChaper, boolean finishUpdateAll, String textbookVersionId, int version, String textbookId, String textbookName, String vcoin, String logoUrl, String ownerName, String modifyDate, String learningObjectives, String introduction, String id) {
		this.passport = passport;
		this.finishUpdateChaper = finishUpdateChaper;
		this.finishUpdateAll = finishUpdateAll;
		this.textbookVersionId = textbookVersionId;
		this.version = version;
		this.textbookId = textbookId;
		this.textbookName = textbookName;
		this.vcoin = vcoin;
		this.logoUrl = logoUrl;
		this.ownerName = ownerName;
		this.modifyDate = modifyDate;
		this.learningObjectives = learningObjectives;
		this.introduction = introduction;
		this.id = id;
	}

	/**
	 * Leaves every String null, both flags false and version 0 until setters run.
	 */
	public PaperDB() {

	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	/**
	 * Returns the chapter flag under another name; it gives the same value as
	 * getFinishUpdateChaper.
	 */
	public boolean getUpdateQuestionFile() {
		return finishUpdateChaper;
	}

	public void setUpdateQuestionFile(boolean finishUpdateChaper) {
		this.finishUpdateChaper = finishUpdateChaper;
	}

	public String getTextbookVersionId() {
		return textbookVersionId;
	}

	public void setTextbookVersionId(String textbookVersionId) {
		this.textbookVersionId = textbookVersionId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getTextbookId() {
		return textbookId;
	}

	public void setTextbookId(String textbookId) {
		this.textbookId = textbookId;
	}

	public String getTextbookName() {
		return textbookName;
	}

	public void setTextbookName(String textbookName) {
		this.textbookName = textbookName;
	}

	public String getVcoin() {
		return vcoin;
	}

	public void setVcoin(String vcoin) {
		this.vcoin = vcoin;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getLearningObjectives() {
		return learningObjectives;
	}

	public void setLearningObjectives(String learningObjectives) {
		this.learningObjectives = learningObjectives;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}


	public boolean getFinishUpdateChaper() {
		return finishUpdateChaper;
	}

	public void setFinishUpdateChaper(boolean finishUpdateChaper) {
		this.finishUpdateChaper = finishUpdateChaper;
	}

	public boolean isFinishUpdateAll() {
		return finishUpdateAll;
	}

	public void setFinishUpdateAll(boolean finishUpdateAll) {
		this.finishUpdateAll = finishUpdateAll;
	}

	public boolean isFinishUpdateChaper() {
		return finishUpdateChaper;
	}

	public boolean getFinishUpdateAll() {
		return finishUpdateAll;
	}
}
