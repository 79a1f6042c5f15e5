/*
 * Load-data callbacks plus the success or failure outcome of modifyClasssequenceName.
 */
package com.dralenex.test.presentation.view;

public interface ModifyClasssequenceNameView extends BaseLoadDataView {

    void modifyClasssequenceNameSuccess();

    void modifyClasssequenceNameFailure(String errorCode, String errorMessage);

}
