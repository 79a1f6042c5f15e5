/*
 * Loads the list of StudentInMerchant entries for a passport and drives the view through a
 * progress cycle. showProgress runs first. A StudentBindMerchantImpl is then built with a new
 * MerchantRepositoryImpl and a callback, and executed. Either callback hides progress before it
 * shows anything else.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.MerchantRepositoryImpl;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.StudentBindMerchantImpl;
import com.dralenex.test.presentation.view.StudentBindMerchantView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

/**
 * 学生绑定分销商信息
 */

public class StudentBindMerchantPresenter {

    StudentBindMerchantView mStudentBindMerchantView;

    public StudentBindMerchantPresenter(StudentBindMerchantView studentBindMerchantView) {
        this.mStudentBindMerchantView = studentBindMerchantView;
    }

    /**
     * The passportId goes to the interactor as its last argument, after the callback.
     */
    public void loadData(String passportId) {


        mStudentBindMerchantView.showProgress();

        StudentBindMerchantImpl imp = new StudentBindMerchantImpl(MainThreadImpl.getInstance(),
                new MerchantRepositoryImpl(), new PresenterCallBack<List<StudentInMerchant>>() {

            @Override
            public void onFailed(String errors, String msg) {
                mStudentBindMerchantView.hideProgress();
                mStudentBindMerchantView.showError(errors, msg);
            }

            @Override
            public void onSucceed(List<StudentInMerchant> obj) {
                // This runs on every success, including one that delivers a null list.
                Log.v("StudentBindMerchant", "StudentBindMerchant success");
                mStudentBindMerchantView.hideProgress();
                // With a null list, progress is hidden and the view gets neither content nor an
                // error. An empty list is still passed to loadSuccess.
                if (obj != null) {
                    mStudentBindMerchantView.loadSuccess(obj);
                }

            }
        }, passportId);
        imp.execute();

    }
}
