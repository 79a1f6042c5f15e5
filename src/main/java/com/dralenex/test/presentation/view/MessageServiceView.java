/*
 * Load-data callbacks plus delivery of a MessageCount.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MessageCount;

public interface MessageServiceView extends BaseLoadDataView {
    void loadDataSuccess(MessageCount messageCount);
}
