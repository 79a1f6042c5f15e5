/*
 * Adds success and failure outcomes for modifying study info.
 */
package com.dralenex.test.presentation.view;

public interface ModifyStudyInfoView extends BaseLoadDataView {

    void modifyStudyInfoSuccess();

    void modifyStudyInfoFailure(String errorCode, String errorMessage);

}
