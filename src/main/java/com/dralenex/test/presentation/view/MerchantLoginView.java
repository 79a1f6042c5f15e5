/*
 * Progress-dialog and error callbacks like BaseCommitDataView, but success delivers a
 * StudentInMerchant from the storage model package.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.data.storage.model.StudentInMerchant;

public interface MerchantLoginView {

    void startProgressDialog();

    void stopProgressDialog();

    void loginSuccess(StudentInMerchant student);

    void commitError(String errorCode, String eroorMessage);

}
