/*
 * Checks a mobile number through the repository's validateMobile request and reports the string
 * result to the presenter. run() sends the stored number with a GetDataCallBack. A single string
 * success is posted to onSucceed and an error to onFailed via mMainThread. List results go to an
 * empty overload and are not passed on.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ValidateMobileRepository;

import java.util.List;

/**
 * <p>Description:获取是否手机号已注册接口的业务逻辑实现类
 */

public class ValidateMobileIsRegistImpl extends AbstractInteractor {

    private ValidateMobileRepository mRepository;
    String mobile;

    /**
     * Keeps the number for the one repository call; the main thread and presenter callback go to
     * the base class.
     */
    public ValidateMobileIsRegistImpl(MainThread mainThread, ValidateMobileRepository repository, String mobile, PresenterCallBack<String> callBack) {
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

                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };

        // Whatever string the repository passes back is what the presenter receives; this class
        // does not interpret it.
        mRepository.validateMobile(mobile, dataCallBack);

    }
}
