/*
 * Loads one page of a student's collected error questions into an ErrorCollectListView. The caller
 * passes the filters and paging values as strings, and loadData shows progress only for a first
 * load, not for load-more. The ErrorCollectListImpl interactor is built with the main-thread
 * executor and a new ErrorCollectRepositoryImpl. Its callbacks update the view only while isClose
 * is false.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ErrorCollectRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ErrorCollectListImpl;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.presentation.view.ErrorCollectListView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class ErrorCollectListPresenter {

    /**
     * When true, both callbacks skip every view call, hideProgress included. It is checked when a
     * callback runs, so setting it after a request starts still suppresses that request's result.
     */
    public boolean isClose;
    ErrorCollectListView baseView;

    public ErrorCollectListPresenter(ErrorCollectListView errorCollectListView) {
        this.baseView = errorCollectListView;
    }

    public void loadData(final String studentId, final String subjectId,
                         final String knowledgePointId,
                         final String type, final String pageIndex, final String pageSize,
                         boolean isLoadMore) {

        // A load-more request shows no progress, yet the callbacks still call hideProgress, which
        // the view must tolerate when nothing is shown.
        if (!isLoadMore) {
            baseView.showProgress();
        }

        // The callback comes before the query values; pageIndex and pageSize are passed as strings
        // in the order shown.
        ErrorCollectListImpl errorCollectListImpl = new ErrorCollectListImpl(MainThreadImpl.getInstance(), new ErrorCollectRepositoryImpl(), new PresenterCallBack<List<ErrorCollect>>() {
            @Override
            public void onFailed(String errors, String msg) {
                if (!isClose) {
                    baseView.hideProgress();
                    baseView.showError(errors, msg);
                }

            }

            @Override
            public void onSucceed(List<ErrorCollect> obj) {
                if (!isClose) {
                    baseView.hideProgress();
                    // A null or empty page shows the no-data state even for load-more. For
                    // example, a page-two request that returns zero items calls showNodata rather
                    // than loadDataSuccess.
                    if (null == obj || obj.size() == 0) {
                        baseView.showNodata();
                    } else {
                        baseView.loadDataSuccess(obj);
                    }
                }

            }
        }, studentId, subjectId, knowledgePointId, type, pageIndex, pageSize);

        errorCollectListImpl.execute();
    }

}
