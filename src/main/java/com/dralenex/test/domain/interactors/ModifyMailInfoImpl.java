/*
 * Updates a student's mail-delivery details and relays the repository's String result or error to
 * the presenter. The constructor stores the student id, receiver, telephone, three region names
 * and the street address; run forwards them to ModifyMailInfoRepository.getModifyMailInfo with an
 * anonymous GetDataCallBack. Success and error are each posted through mMainThread, and the posted
 * Runnable calls mCallBack.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifyMailInfoRepository;

import java.util.List;

/**
 * 修改寄送信息
 */
public class ModifyMailInfoImpl extends AbstractInteractor {

    private ModifyMailInfoRepository mRepository;

    String studentId;
    String receiver;
    String telephone;
    /**
     * Region values here are names rather than ids, unlike the region ids used by
     * Modify2CpersonalInfoImpl.
     */
    String provinceName;
    String cityName;
    String districtName;
    String address;

    /**
     * The seven strings arrive in the order getModifyMailInfo takes them; all are Strings, so a
     * swap would compile without complaint.
     */
    public ModifyMailInfoImpl(MainThread mainThread, ModifyMailInfoRepository repository
            , String studentId, String receiver, String telephone, String provinceName, String cityName
            , String districtName, String address, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.studentId = studentId;
        this.receiver = receiver;
        this.telephone = telephone;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        this.address = address;
    }

    @Override
    public void run() {

        // None of the fields, telephone included, is checked before the request.
        mRepository.getModifyMailInfo(studentId, receiver, telephone, provinceName, cityName, districtName,
                address, new GetDataCallBack<String>() {
                    @Override
                    public void onSuccess(final String data) {
                        mMainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // data is final so the Runnable can capture it; the presenter
                                // receives the repository's String unchanged.
                                mCallBack.onSucceed(data);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(List data) {

                    }

                    @Override
                    public void onError(final String errorStatus, final String msg) {
                        mMainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // errorStatus and msg are forwarded in the order the repository
                                // reports them.
                                mCallBack.onFailed(errorStatus, msg);
                            }
                        });
                    }
                });
    }

}
