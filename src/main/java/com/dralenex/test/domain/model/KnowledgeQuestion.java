package com.dralenex.test.domain.model;

/**
 * 知识点题目数据
 */

public class KnowledgeQuestion extends Paper.QuestionGroupsBean.QuestionsBean {
}
