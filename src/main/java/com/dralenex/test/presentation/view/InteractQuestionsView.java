/*
 * Receives a loaded list of InteractQuestion items and can be told to move to the next page.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.InteractQuestion;

import java.util.List;

public interface InteractQuestionsView extends BaseLoadDataView {
    void loadSuccess(List<InteractQuestion> interactQuestions);
    void nextPage();
}
