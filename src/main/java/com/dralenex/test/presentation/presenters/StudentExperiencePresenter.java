/*
 * Loads a student's experience record and shows it. showProgress is called before a
 * StudentExperienceImpl, built with a new ExperienceRepositoryImpl and a callback, is executed.
 * Each callback hides progress first, then shows exactly one of an error, an empty state or the
 * data.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ExperienceRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.StudentExperienceImpl;
import com.dralenex.test.domain.model.StudentExperience;
import com.dralenex.test.presentation.view.StudentExperienceView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 学生体验信息
 */

public class StudentExperiencePresenter {

    StudentExperienceView baseView;

    public StudentExperiencePresenter(StudentExperienceView studentExperienceView) {
        this.baseView = studentExperienceView;
    }

    /**
     * The studentId is passed to the interactor after the callback. A new interactor is made on
     * each call.
     */
    public void loadData(String studentId) {

        baseView.showProgress();

        StudentExperienceImpl imp = new StudentExperienceImpl(MainThreadImpl.getInstance(), new ExperienceRepositoryImpl(), new PresenterCallBack<StudentExperience>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showError(errors, msg);
            }

            @Override
            public void onSucceed(StudentExperience obj) {
                baseView.hideProgress();
                // A null record is treated as "no data" rather than as a failure, so
                // loadDataSuccess never receives null.
                if (obj==null){
                    baseView.showNodata();
                }else {
                    baseView.loadDataSuccess(obj);
                }
            }
        },studentId);

        imp.execute();
    }

}
