/*
 * Loads a student's error-collection points for one subject and drives an ErrorCollectPointView
 * through the result. loadData shows progress, then builds an ErrorCollectPointImpl with the
 * main-thread instance, a new ErrorCollectRepositoryImpl and an anonymous callback, and calls
 * execute. Each callback path hides progress before it shows an error, an empty state or the list.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ErrorCollectRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ErrorCollectPointImpl;
import com.dralenex.test.domain.model.ErrorCollectPoint;
import com.dralenex.test.presentation.view.ErrorCollectPointView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class ErrorCollectPointPresenter {
    ErrorCollectPointView baseView;

    public ErrorCollectPointPresenter(ErrorCollectPointView baseView) {
        this.baseView = baseView;
    }

    public void loadData(String studentId, String subjectId) {
        baseView.showProgress();
        ErrorCollectPointImpl imp = new ErrorCollectPointImpl(MainThreadImpl.getInstance(), new ErrorCollectRepositoryImpl(), new PresenterCallBack<List<ErrorCollectPoint>>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                baseView.hideProgress();
                baseView.showError(code, errorMsg);
            }

            @Override
            public void onSucceed(List<ErrorCollectPoint> obj) {
                baseView.hideProgress();
                // A null list and an empty list are both shown as no data, so loadDataSuccess only
                // receives a list with at least one item.
                if (obj == null || obj.size() == 0) {
                    baseView.showNodata();
                } else {
                    baseView.loadDataSuccess(obj);
                }
            }
        }, studentId, subjectId);
        imp.execute();
    }
}
