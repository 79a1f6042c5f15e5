/*
 * Result callbacks for checking whether a phone number can still register.
 */
package com.dralenex.test.presentation.view;

/**
 * 校验手机号是否可注册
 */
public interface ValidateMobileView extends BaseLoadDataView {

    void validateMobileSuccess();

    void validateMobileFailure(String errorCode, String errorMessage);

}
