/*
 * Adds a showProgress overload that takes a message, immediate and delayed load triggers, and
 * delivery of a PaperInfo.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.PaperInfo;

public interface PaperResultView extends BaseLoadDataView {
    void showProgress(String message);

    void loadData();

    void loadDataDelay();

    void loadDataSuccess(PaperInfo paperInfo);
}
