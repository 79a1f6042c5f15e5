/*
 * Load-data callbacks; the loaded PracticeHistory arrives through commitSuccess.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.PracticeHistory;

public interface PraticeHistoryView extends BaseLoadDataView {
    void commitSuccess(PracticeHistory practiceHistory);
}
