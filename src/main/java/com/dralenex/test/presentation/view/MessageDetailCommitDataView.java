/*
 * Commit callbacks with detail-prefixed names, which let one class implement them alongside other
 * commit interfaces without name clashes; success carries a MessageDetail.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MessageDetail;

public interface MessageDetailCommitDataView {
    void commitDetailSuccess(MessageDetail messageDetail);

    void commitDetailError(String errorCode, String eroorMessage);

    void startDetailProgressDialog();

    void stopDetailProgressDialog();
}
