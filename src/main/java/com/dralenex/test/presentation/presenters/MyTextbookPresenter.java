/*
 * Fetches the textbook list for a passport, grade and subject through MyTextbookImpl. loadData
 * builds the interactor from the MainThreadImpl singleton, a new repository, a callback and the
 * three ids, then calls execute. The callback hides progress and then shows an error, a no-data
 * state or the list.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.MyTextbookListRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MyTextbookImpl;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.presentation.view.MyTextBookView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class MyTextbookPresenter {


    MyTextBookView baseView;

    public MyTextbookPresenter(MyTextBookView baseView) {
        this.baseView = baseView;
    }


    // 获取我的教材列表
    public void loadData(String passportId, String gradeId,String subjectId) {
        // loadData never calls showProgress, yet both callbacks call hideProgress. The caller is
        // expected to show progress before this call.
        MyTextbookImpl textBookListImpl = new MyTextbookImpl(MainThreadImpl.getInstance(), new MyTextbookListRepositoryImpl(), new PresenterCallBack<List<MyTextBook>>() {

            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showMyTextBookError(errors, msg);

            }

            @Override
            public void onSucceed(List<MyTextBook> textBooks) {

                baseView.hideProgress();
                // A null list and an empty list both count as no data. As a result,
                // loadMyTextBookDataSuccess is only reached with at least one element.
                if (null == textBooks || textBooks.size() == 0) {
                    baseView.loadMyTextBookNoData();
                } else {
                    baseView.loadMyTextBookDataSuccess(textBooks);
                }
            }
        }, passportId, gradeId, subjectId);
        textBookListImpl.execute();
    }


}
