/*
 * Receives loaded knowledge questions, moves to the next page, updates the UI at a given position
 * and collects one QuestionResultKnowledge per call.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.KnowledgeQuestion;
import com.dralenex.test.domain.model.QuestionResultKnowledge;

import java.util.List;

public interface KnowledgeQuestionsView extends BaseLoadDataView {
    void loadSuccess(List<KnowledgeQuestion> knowledgeQuestionList);

    void nextPage();

    void updateUI(int position);

    void addResult(QuestionResultKnowledge questionResult);
}
