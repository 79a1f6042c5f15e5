/*
 * Reports the isReceive string on success, or an error code and message on failure.
 */
package com.dralenex.test.presentation.view;

public interface ExistNotObtainRewardView extends BaseLoadDataView {

    void existNotObtainRewardSuccess(String isReceive);

    void existNotObtainRewardFailure(String errorCode, String errorMessage);

}
