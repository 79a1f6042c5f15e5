/*
 * Fetches the merchants bound to a student's passport and hands the resulting list to a presenter.
 * The constructor stores the repository and the passport id. run passes the id and a
 * GetDataCallBack to getStudentBindMerchant. A list success or an error is reposted through
 * mMainThread to the presenter callback, while a single StudentInInMerchant success is dropped.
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

public class StudentBindMerchantImpl extends AbstractInteractor {
    private MerchantRepository mRepository;

    private String passportId;

    /**
     * Takes the concrete MerchantRepositoryImpl but keeps it in the MerchantRepository-typed
     * field, so run uses only the interface method.
     */
    public StudentBindMerchantImpl(MainThread mainThread,
                                   MerchantRepositoryImpl mRepository,
                                   PresenterCallBack<List<StudentInMerchant>> mCallBack, String passportId) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.passportId = passportId;


    }

    @Override
    public void run() {
        // The presenter expects List<StudentInMerchant>, so the single-item overload is left empty
        // and only the list overload forwards data.
        final GetDataCallBack<StudentInMerchant> getDataCallBack = new GetDataCallBack<StudentInMerchant>() {
            @Override
            public void onSuccess(final StudentInMerchant data) {
            }

            @Override
            public void onSuccess(final List<StudentInMerchant> data) {
                // The final list reference is captured by the Runnable and handed over unchanged,
                // including when it is empty or null.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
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

        // The passport id is forwarded as stored; the constructor does not check it for null or
        // empty.
        mRepository.getStudentBindMerchant(passportId,getDataCallBack);
    }
}
