/*
 * Logs a student into a merchant account and relays the repository's StudentInMerchant or its
 * error to the presenter. The constructor stores a tag, a passport id and the student's merchant
 * id and password; run builds a GetDataCallBack and forwards the four strings with it to
 * MerchantRepository.login. Success and error are each posted through mMainThread before mCallBack
 * is called.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.data.repository.MerchantRepositoryImpl;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.MerchantRepository;

import java.util.List;

/**
 * 商户登录
 */
public class MerchantLoginImpl extends AbstractInteractor {

    /**
     * Held through the MerchantRepository interface even though the constructor requires
     * MerchantRepositoryImpl.
     */
    private MerchantRepository mRepository;

    String studentIdinMerchant;
    String studentPasswordinMerchant;
    String studentPassportId;
    String tag;

    /**
     * The callback comes before the four strings here, and those strings are then passed to login
     * in this same order: tag, passport id, merchant id, merchant password.
     */
    public MerchantLoginImpl(MainThread mainThread, MerchantRepositoryImpl repository
            , PresenterCallBack<StudentInMerchant> callback, String tag, String studentPassportId
            , String studentIdinMerchant, String studentPasswordinMerchant) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.tag = tag;
        this.studentIdinMerchant = studentIdinMerchant;
        this.studentPassportId = studentPassportId;
        this.studentPasswordinMerchant = studentPasswordinMerchant;
    }

    @Override
    public void run() {

        // Created first so it can be the final argument of login.
        GetDataCallBack<StudentInMerchant> callBack = new GetDataCallBack<StudentInMerchant>() {
            @Override
            public void onSuccess(List<StudentInMerchant> data) {

            }

            @Override
            public void onSuccess(final StudentInMerchant data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // data is final so the Runnable can capture it; the presenter receives the
                        // exact object the repository returned.
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // No translation of the status or message happens here; both reach the
                        // presenter unchanged.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Unlike LoginImpl, no field is checked for emptiness before the request, so any value,
        // null included, goes to the repository.
        mRepository.login(tag, studentPassportId, studentIdinMerchant, studentPasswordinMerchant, callBack);
    }
}
