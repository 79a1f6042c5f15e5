/*
 * Asks to obtain an award by item id and receives success or an error code and message.
 */
package com.dralenex.test.presentation.view;

public interface ObtainRewardView extends BaseLoadDataView {

    void obtainAward(String itemId);

    void obtainRewardSuccess();

    void obtainRewardFailure(String errorCode, String errorMessage);

}
