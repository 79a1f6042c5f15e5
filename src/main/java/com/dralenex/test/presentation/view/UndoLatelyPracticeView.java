/*
 * View contract that receives the list of recent unfinished practices on success.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.UndoLatelyPractice;

import java.util.List;

public interface UndoLatelyPracticeView extends BaseLoadDataView {
    void loadUnDolatelyPracticeDataSuccess(List<UndoLatelyPractice> undoLatelyPracticeList);
}
