/*
 * Reports one student's module usage time. The method builds a ReportModuleUseTimeImpl from the
 * MainThreadImpl instance, a new ReportModuleUseTimeRepositoryImpl, the caller's four arguments
 * and a callback, then calls execute on it. The callback only relays the outcome to the view given
 * at construction.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.network.api.ReportModuleUseTimeApi;
import com.dralenex.test.data.repository.ReportModuleUseTimeRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ReportModuleUseTimeImpl;
import com.dralenex.test.presentation.view.ReportModuleUseTimeView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

/**
 * 上报学生模块使用时长
 */

public class ReportModuleUseTimePresenter {

    /**
     * Receives every outcome of this presenter; it is assigned once in the constructor and is not
     * checked for null before the callbacks use it.
     */
    private ReportModuleUseTimeView mReportModuleUseTimeView;

    public ReportModuleUseTimePresenter(ReportModuleUseTimeView reportModuleUseTimeView) {
        this.mReportModuleUseTimeView = reportModuleUseTimeView;
    }

    /**
     * Each call creates a new interactor and repository, so two calls send two independent
     * reports; no progress indicator is shown for this request.
     */
    public void reportModuleUseTime(final String passportId, final String studyDate,
                            final String opPlatform, final List<ReportModuleUseTimeApi.Module> list) {

        ReportModuleUseTimeImpl reportModuleUseTime = new ReportModuleUseTimeImpl(MainThreadImpl.getInstance(),
                new ReportModuleUseTimeRepositoryImpl(), passportId, studyDate, opPlatform, list, new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errors, String msg) {
                mReportModuleUseTimeView.reportModuleUseTimeFailure(errors, msg);
            }

            @Override
            public void onSucceed(String obj) {
                // The String passed to onSucceed is dropped, so the view only learns that the
                // report succeeded.
                mReportModuleUseTimeView.reportModuleUseTimeSuccess();
            }
        });
        reportModuleUseTime.execute();
    }

}
