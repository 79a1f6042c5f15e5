/*
 * Adds success and failure outcomes for modifying the school name.
 */
package com.dralenex.test.presentation.view;

public interface ModifySchoolNameView extends BaseLoadDataView {

    void modifySchoolNameSuccess();

    void modifySchoolNameFailure(String errorCode, String errorMessage);

}
