/*
 * Loads the subjects with collected errors for one student and reports them to an
 * ErrorCollectSubjectView. loadData shows progress, then runs an ErrorCollectSubjectImpl built
 * from the main-thread instance, a new ErrorCollectRepositoryImpl and a callback. Whichever
 * callback fires hides progress first, and the presenter keeps none of the results.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ErrorCollectRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ErrorCollectSubjectImpl;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.presentation.view.ErrorCollectSubjectView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class ErrorCollectSubjectPresenter {
    ErrorCollectSubjectView baseView;

    public ErrorCollectSubjectPresenter(ErrorCollectSubjectView baseView) {
        this.baseView = baseView;
    }

    public void loadData(String studentId){
        baseView.showProgress();
        ErrorCollectSubjectImpl imp=new ErrorCollectSubjectImpl(MainThreadImpl.getInstance(), new ErrorCollectRepositoryImpl(), new PresenterCallBack<List<ErrorCollectSubject>>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                baseView.hideProgress();
                baseView.showError(code,errorMsg);

            }

            @Override
            public void onSucceed(List<ErrorCollectSubject> obj) {
                baseView.hideProgress();
                // Null and zero-size results both go to showNodata, so loadSubjectDataSuccess is
                // only handed a non-empty list.
                if (obj == null||obj.size()==0) {
                    baseView.showNodata();
                } else {
                    baseView.loadSubjectDataSuccess(obj);
                }

            }
        },studentId);
        imp.execute();
    }
}
