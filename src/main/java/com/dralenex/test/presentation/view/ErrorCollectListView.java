/*
 * Load-data callbacks for a collected-error list, with detail navigation, refresh and load-more
 * triggers, and opening an error analysis question by index, subject, question, status and master
 * code.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.ErrorCollect;

import java.util.List;

public interface ErrorCollectListView extends BaseLoadDataView {
    void loadDataSuccess(List<ErrorCollect> errorCollectList);

    void gotoQuestionDetail(String id);

    void gotoCollectErrorAnalysisQuestion(int index, String subjectId, String questionId, String status, String masterCode);

    void beginRefreshing();

    void beginLoadingMore();
}
