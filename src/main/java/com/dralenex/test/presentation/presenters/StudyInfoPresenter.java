/*
 * Loads a student's study info: progress is shown, a StudyInfoImpl is executed with a new
 * repository, and each callback hides progress. Only a non-null success result reaches the view.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.StudyInfoRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.StudyInfoImpl;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.view.StudyInfoView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * Has no showError or showNodata path, unlike the other loaders here.
 */
public class StudyInfoPresenter {



    StudyInfoView baseView;

    public StudyInfoPresenter(StudyInfoView baseView) {
        this.baseView = baseView;
    }

    public void loadData(String studentId) {
        baseView.showProgress();
        StudyInfoImpl imp = new StudyInfoImpl(MainThreadImpl.getInstance(), new StudyInfoRepositoryImpl(), new PresenterCallBack<StudyInfo>() {
            @Override
            public void onFailed(String errors, String msg) {
                // On failure, errors and msg are not passed to the view; it only sees progress
                // disappear.
                baseView.hideProgress();
            }

            @Override
            public void onSucceed(StudyInfo obj) {
                baseView.hideProgress();
                // A null result is also silent: progress is hidden and nothing else changes.
                if (obj != null) {
                    baseView.loadDataSuccess(obj);
                }
            }
        }, studentId);

        imp.execute();
    }


}
