/*
 * Submits changes to a student's personal details and relays the repository's String result or
 * error to the presenter. The constructor stores the passport id, name, gender, birthday and three
 * region ids; run forwards them to Modify2CPersonalInfoRepository.getModify2CPersonalInfo with an
 * anonymous GetDataCallBack. Success and error are both posted through mMainThread, and the posted
 * Runnable calls mCallBack.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.Modify2CPersonalInfoRepository;

import java.util.List;

/**
 * 修改个人信息
 */
public class Modify2CpersonalInfoImpl extends AbstractInteractor {

    private Modify2CPersonalInfoRepository mRepository;

    /**
     * Identifies whose details are changed; passed first to the repository.
     */
    String studentPassportId;
    String gender;                // 性别
    String birthday;              // 出生日期
    String provinceId;            // 省份
    String cityId;                // 城市
    String districtId;            // 地区、县
    /**
     * Declared last but passed second, after the passport id, in both the constructor and the
     * repository call.
     */
    String name;                  // 姓名

    /**
     * The seven strings come in the order getModify2CPersonalInfo takes them, with name second;
     * since all are Strings, a swap would compile silently.
     */
    public Modify2CpersonalInfoImpl(MainThread mainThread, Modify2CPersonalInfoRepository repository
            , String studentPassportId, String name, String gender, String birthday
            , String provinceId, String cityId, String districtId, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.studentPassportId = studentPassportId;
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
    }

    @Override
    public void run() {

        // Every value is forwarded unchecked, so empty or null fields are left to the repository
        // to handle.
        mRepository.getModify2CPersonalInfo(studentPassportId, name, gender, birthday, provinceId, cityId
                , districtId, new GetDataCallBack<String>() {
                    @Override
                    public void onSuccess(final String data) {
                        mMainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // data is final so the Runnable can capture it; the presenter gets
                                // the repository's String unchanged.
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
                                // errorStatus and msg pass through in the repository's order.
                                mCallBack.onFailed(errorStatus, msg);
                            }
                        });
                    }
                });
    }

}
