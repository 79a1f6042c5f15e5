/*
 * Sends a passport's module usage times for one date and platform to the repository and returns
 * the string result to a presenter callback. The callback is the last constructor parameter, after
 * the data it reports on. run() creates an anonymous GetDataCallBack inline in the repository
 * call. A string success or an error is posted through mMainThread to mCallBack. A list success is
 * ignored.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.data.network.api.ReportModuleUseTimeApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ReportModuleUseTimeRepository;

import java.util.List;

/**
 * 上报用户模块使用时间
 */
public class ReportModuleUseTimeImpl extends AbstractInteractor {
    private ReportModuleUseTimeRepository mRepository;
    private String passportId;
    private String dateStr;
    private String opPlatform;
    /**
     * The list reference is stored as given, with no copy made here, so the caller's list object
     * is what reaches the repository.
     */
    private List<ReportModuleUseTimeApi.Module> moduleList;

    public ReportModuleUseTimeImpl(MainThread mainThread, ReportModuleUseTimeRepository repository, String passportId
            , String dateStr, String opPlatform,List<ReportModuleUseTimeApi.Module> moduleList,PresenterCallBack<String> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.passportId=passportId;
        this.dateStr=dateStr;
        this.opPlatform=opPlatform;
        this.moduleList=moduleList;
    }

    @Override
    public void run() {
        // The callback is built inline as the last argument, so it exists before the repository
        // can use it.
        mRepository.reportModuleUseTime(passportId, dateStr, opPlatform,moduleList, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(result);
                    }
                });
            }

            // Nothing is posted for a list result, and mCallBack hears nothing in that case.
            @Override
            public void onSuccess(List<String> result) {

            }

            // The repository's code and message are forwarded unchanged to onFailed.
            @Override
            public void onError(String code, String s) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, s);
                    }
                });
            }
        });
    }
}
