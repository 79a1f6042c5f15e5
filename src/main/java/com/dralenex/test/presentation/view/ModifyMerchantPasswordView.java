/*
 * Adds success and failure outcomes, with error code and message, for changing a merchant
 * password.
 */
package com.dralenex.test.presentation.view;

public interface ModifyMerchantPasswordView extends BaseLoadDataView {

    void modifyMerchantPasswordSuccess();

    void modifyMerchantPasswordFailure(String errorCode, String errorMessage);

}
