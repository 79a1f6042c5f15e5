/*
 * Asks for one page of textbooks for a grade and subject and hands the outcome to a
 * TeachingListTextBookView. loadData builds a TeachingListTextBookImpl interactor around a new
 * repository, the MainThreadImpl shared instance and an anonymous callback, then runs it with
 * execute. The callback is the only way results reach the view: on failure the view gets the
 * message and code, and on success it gets the list whatever its size.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.TeachingListTextBookRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.TeachingListTextBookImpl;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.view.TeachingListTextBookView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class TeachingListTextBookPresenter {

    TeachingListTextBookView baseView;

    public TeachingListTextBookPresenter(TeachingListTextBookView view) {
        baseView = view;
    }

    /**
     * gradeId, subjectId, pageNo and pageSize go to the interactor unchanged as strings. A new
     * interactor and repository are built on every call, so two calls make two independent
     * requests.
     */
    public void loadData(String gradeId, String subjectId, final String pageNo, final String pageSize) {
        baseView.hideProgress();
        TeachingListTextBookImpl interactor = new TeachingListTextBookImpl(MainThreadImpl
                .getInstance(), new TeachingListTextBookRepositoryImpl(),
                new PresenterCallBack<List<TeachingTextBook>>() {
                    @Override
                    public void onFailed(String errorMsg, String errorCode) {
                        baseView.hideProgress();
                        baseView.showTeachingTextBookFailure(errorMsg, errorCode);
                    }

                    @Override
                    public void onSucceed(List<TeachingTextBook> data) {
                        baseView.hideProgress();
                        // Both branches hand the same list to the view, so a null or empty result
                        // still arrives through loadTeachingListTextBookDataSuccess. The branch
                        // only picks the log line, and the view must cope with null.
                        if (data != null && data.size() != 0) {
                            Log.e("加载数据cc", "数据不为空");
                            baseView.loadTeachingListTextBookDataSuccess(data);
                        } else {
                            Log.e("加载数据cc", "数据为空");
                            baseView.loadTeachingListTextBookDataSuccess(data);
                        }
                    }
                }, gradeId, subjectId, pageNo, pageSize);
        interactor.execute();
    }

}
