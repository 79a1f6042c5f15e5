/*
 * Sends a mobile number to the repository's validateMobile and passes the string answer to the
 * presenter. run() builds a GetDataCallBack whose single string success posts onSucceed and whose
 * error posts onFailed through mMainThread. The list overload is empty, and the number itself is
 * neither checked nor reformatted here.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ValidateMobileRepository;

import java.util.List;

/**
 * <p>Description:获取是否验证手机号是否存在接口的业务逻辑实现类
 */

public class ValidateMobileImpl extends AbstractInteractor {

    private ValidateMobileRepository mRepository;
    String mobile;

    /**
     * The mobile string is stored as given, including null or empty values, and is only read when
     * run() makes the call.
     */
    public ValidateMobileImpl(MainThread mainThread, ValidateMobileRepository repository, String mobile, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);

        this.mRepository = repository;
        this.mobile = mobile;


    }


    @Override
    public void run() {
        GetDataCallBack<String> dataCallBack = new GetDataCallBack<String>() {
            @Override
            public void onSuccess(final String data) {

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

                // Failure arguments are final so the Runnable can capture them; they reach
                // onFailed exactly as the repository supplied them.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };

        mRepository.validateMobile(mobile, dataCallBack);

    }
}
