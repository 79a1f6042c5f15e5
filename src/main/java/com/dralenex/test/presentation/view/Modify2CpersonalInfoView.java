/*
 * Load-data callbacks plus the success or failure outcome of the modify2CpersonalInfo request.
 */
package com.dralenex.test.presentation.view;

public interface Modify2CpersonalInfoView extends BaseLoadDataView {

    void modify2CpersonalInfoSuccess();

    void modify2CpersonalInfoFailure(String errorCode, String errorMessage);

}
