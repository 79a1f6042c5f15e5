/*
 * Loads the remedial classes for the current student into a ClassView. loadData shows progress and
 * runs a GetRemedialClassImpl interactor with the main-thread executor and a new
 * RemedialClassesRepositoryImpl. Its callback hides progress and then shows an error, an empty
 * state or the list.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.RemedialClassesRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.GetRemedialClassImpl;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ClassView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class ClassPresenter {
    ClassView mCalssView;

    public ClassPresenter(ClassView calssView) {
        this.mCalssView = calssView;

    }

    public void loadData(){
        mCalssView.showProgress();
        // The student id argument is read from UserInfoUtil when loadData runs, so the request
        // uses whatever id it holds at that moment.
        GetRemedialClassImpl getRemedialClass = new GetRemedialClassImpl(MainThreadImpl.getInstance(),
                new RemedialClassesRepositoryImpl(), new PresenterCallBack<List<RemedialClass>>() {
            @Override
            public void onFailed(String errors, String msg) {
                mCalssView.hideProgress();
                mCalssView.showError(errors, msg);
            }

            @Override
            public void onSucceed(List<RemedialClass> obj) {
                mCalssView.hideProgress();
                // A null list and an empty list both lead to the no-data state rather than an
                // empty list display.
                if (obj == null || obj.size() == 0) {
                    mCalssView.showNodata();
                } else {
                    mCalssView.loadDataSuccess(obj);
                }
            }
        }, UserInfoUtil.instance().getStudentId());

        getRemedialClass.execute();
    }

}
