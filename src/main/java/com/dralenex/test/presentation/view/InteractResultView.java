/*
 * Load-data callbacks plus delivery of the InteractResult list from the interactive teaching model
 * package.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;

import java.util.List;

public interface InteractResultView extends BaseLoadDataView {
    void loadSuccess(List<InteractResult> interactResultList);
}
