/*
 * Adds success and failure outcomes for modifying mail info.
 */
package com.dralenex.test.presentation.view;

public interface ModifyMailInfoView extends BaseLoadDataView {

    void modifyMailInfoSuccess();

    void modifyMailInfoFailure(String errorCode, String errorMessage);

}
