/*
 * Overrides the clazzName getter and setter of QueryQuestionInfo so that both work on this
 * subclass's own field.
 */
package com.dralenex.test.domain.model;

public class QuestionGuide extends QueryQuestionInfo{

	private String clazzName;

	@Override
	public String getClazzName() {
		return clazzName;
	}
	@Override
	public void setClazzName(String clazzName) {
		this.clazzName = clazzName;
	}
}
