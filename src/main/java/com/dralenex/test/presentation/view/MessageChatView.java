/*
 * Load-data callbacks plus delivery of one MessageDetail.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MessageDetail;

public interface MessageChatView extends BaseLoadDataView {
    void loadDataSuccess(MessageDetail messageDetail);
}
