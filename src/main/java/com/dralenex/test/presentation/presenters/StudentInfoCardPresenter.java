/*
 * Loads a student's info card through StudentInfoCardImpl, which is built with the MainThreadImpl
 * instance, a new StudentInfoCardRepositoryImpl and a callback. The view shows progress until
 * either callback hides it. The view then gets showError on failure, showNodata for a null card,
 * or loadDataSuccess with the card.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.StudentInfoCardRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.StudentInfoCardImpl;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.presentation.view.StudentInfoCardView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 用户学生信息
 */

public class StudentInfoCardPresenter {
    StudentInfoCardView baseView;

    public StudentInfoCardPresenter(StudentInfoCardView baseView) {
        this.baseView = baseView;
    }

    /**
     * Progress is shown before the interactor is built, so any outcome path must hide it again.
     * Both callbacks do so first.
     */
    public void loadData(String studentId) {
        baseView.showProgress();

        StudentInfoCardImpl imp = new StudentInfoCardImpl(MainThreadImpl.getInstance(),
                new StudentInfoCardRepositoryImpl(), new PresenterCallBack<StudentInfoCard>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showError(errors, msg);
            }

            @Override
            public void onSucceed(StudentInfoCard obj) {
                baseView.hideProgress();
                // A successful but null result maps to the empty state instead of the success
                // handler.
                if (obj == null) {
                    baseView.showNodata();
                } else {
                    baseView.loadDataSuccess(obj);
                }
            }
        }, studentId);

        imp.execute();
    }


}
