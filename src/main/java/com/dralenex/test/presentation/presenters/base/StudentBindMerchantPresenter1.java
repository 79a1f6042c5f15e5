/*
 * Loads the student-to-merchant binding list for a token and hands the result to a
 * StudentBindMerchantView. loadData drives the view's progress indicator and runs a
 * StudentBindMerchantImpl interactor. On success the returned list is cached in dataList, which
 * getDataList and setDataList expose afterwards.
 */
package com.dralenex.test.presentation.presenters.base;

import com.dralenex.test.data.repository.MerchantRepositoryImpl;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.StudentBindMerchantImpl;
import com.dralenex.test.presentation.view.StudentBindMerchantView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class StudentBindMerchantPresenter1 {

    StudentBindMerchantView studentBindMerchantView;
    List<StudentInMerchant> dataList;

    public StudentBindMerchantPresenter1(StudentBindMerchantView studentBindMerchantView) {
        this.studentBindMerchantView = studentBindMerchantView;
    }

    /**
     * Each call builds a fresh interactor and MerchantRepositoryImpl. showProgress comes first and
     * hideProgress is called in both callback branches, so the indicator is cleared on success and
     * on failure alike.
     */
    public void loadData(String token) {
        studentBindMerchantView.showProgress();
        StudentBindMerchantImpl studentBindMerchant = new StudentBindMerchantImpl(
                MainThreadImpl.getInstance(), new MerchantRepositoryImpl(), new PresenterCallBack<List<StudentInMerchant>>() {
            @Override
            public void onFailed(String code, String message) {
                studentBindMerchantView.hideProgress();
                studentBindMerchantView.showError(code, message);
            }

            @Override
            public void onSucceed(List<StudentInMerchant> studentInMerchants) {
                studentBindMerchantView.hideProgress();

                // The list is cached before loadSuccess so the view can read it through
                // getDataList inside that callback. Until the first success, dataList stays null.
                dataList = studentInMerchants;
                studentBindMerchantView.loadSuccess(studentInMerchants);
            }
        }, token);

        studentBindMerchant.execute();
    }

    public List<StudentInMerchant> getDataList() {
        return dataList;
    }

    public void setDataList(List<StudentInMerchant> dataList) {
        this.dataList = dataList;
    }
}
