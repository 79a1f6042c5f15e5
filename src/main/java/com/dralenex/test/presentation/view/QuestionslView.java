/*
 * Receives a Paper with a list of its nested QuestionsBean type, plus a next-page trigger.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.Paper;

import java.util.List;

public interface QuestionslView extends BaseLoadDataView {
    void loadDataSuccess(Paper paper, List<Paper.QuestionGroupsBean.QuestionsBean> questionsBeanList);

    void nextPage();
}
