/*
 * Result callbacks for checking that a phone number is already registered before a password reset.
 */
package com.dralenex.test.presentation.view;

/**
 * 校验手机号是否已注册(找回密码)
 */
public interface ValidateMobileIsRegistView extends BaseLoadDataView {

    void validateMobileIsRegistSuccess();

    void validateMobileIsRegistFailure(String errorCode, String errorMessage);

}
