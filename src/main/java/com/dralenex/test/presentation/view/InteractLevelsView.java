/*
 * Load-data callbacks plus delivery of the loaded InteractChapter list from the interactive
 * teaching model package.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;

import java.util.List;

public interface InteractLevelsView extends BaseLoadDataView {
    void loadSuccess(List<InteractChapter> interactChapterList);
}
