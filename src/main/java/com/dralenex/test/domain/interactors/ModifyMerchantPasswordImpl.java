/*
 * Sends a merchant-password change request to ModifyMerchantPasswordRepository and passes the
 * one-string reply back to a presenter. The constructor stores the six request strings. run builds
 * a GetDataCallBack adapter and hands it to getModifyMerchantPassword. The adapter forwards a
 * single-string success or an error through mMainThread to the PresenterCallBack given to the
 * superclass. The presenter hears nothing until the repository invokes one of the adapter's
 * methods.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifyMerchantPasswordRepository;

import java.util.List;

public class ModifyMerchantPasswordImpl extends AbstractInteractor {

    private ModifyMerchantPasswordRepository mRepository;
    String studentPassportId;
    String merchantId;
    String studentIdinMerchant;
    String oldPassword;
    String newPassword;
    String newPasswordAgain;

    /**
     * Each string is stored exactly as passed, with no null, empty or format checks. newPassword
     * and newPasswordAgain are not compared here; both reach the repository unchanged.
     */
    public ModifyMerchantPasswordImpl(MainThread mainThread,
                                      ModifyMerchantPasswordRepository repository,
                                      String studentPassportId, String merchantId, String studentIdinMerchant, String oldPassword, String newPassword, String newPasswordAgain, PresenterCallBack<String> callback) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.studentPassportId = studentPassportId;
        this.merchantId = merchantId;
        this.studentIdinMerchant = studentIdinMerchant;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordAgain = newPasswordAgain;
    }

    @Override
    public void run()
    {
        GetDataCallBack<String> callBack = new GetDataCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                // data is final so the anonymous Runnable can capture it. The presenter call is
                // routed through mMainThread's post, not made on the thread the repository calls
                // back on.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // All six arguments are Strings, so swapping two of them still compiles but sends the
        // wrong value. The order here must match the repository method's parameter order position
        // by position.
        mRepository.getModifyMerchantPassword(studentPassportId, merchantId,
                studentIdinMerchant, oldPassword, newPassword, newPasswordAgain, callBack);
    }
}
