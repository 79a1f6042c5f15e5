/*
 * Declares knowledge-point practice calls: fetching questions for a student and a list of
 * knowledge ids, flagging an error question, and submitting answers. Each reports through a typed
 * callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.KnowledgeQuestions;
import com.dralenex.test.domain.model.KnowledgeResult;
import com.dralenex.test.domain.model.QuestionResultKnowledge;

import java.util.List;

/**
 * 描述: 提交知识点答案接口
 */
public interface KnowledgeRepository {

    void queryKnowledgeQuestion(String studentId, List<String> knowledgeId, GetDataCallBack<KnowledgeQuestions> getDataCallBack);

    void errorQuestion(String studentId, String questionId, GetDataCallBack<String> getDataCallBack);

    /**
     * Answers are passed as a List of QuestionResultKnowledge alongside a boolean complete flag,
     * and the callback yields KnowledgeResult.
     */
    void commitQuestion(boolean complete, String knowledgeNoticeId, List<QuestionResultKnowledge> questionAnswerList, String studentId, GetDataCallBack<KnowledgeResult> getDataCallBack);
}
