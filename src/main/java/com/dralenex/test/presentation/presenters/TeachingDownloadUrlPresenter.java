/*
 * Fetches a download link for a textbook. The method shows progress, builds a
 * TeachingDownloadUrlImpl with a new repository, a callback and three strings, and executes it.
 * Each callback hides progress first and then reports through view methods specific to this
 * feature.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.TeachingDownloadUrlRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.TeachingDownloadUrlImpl;
import com.dralenex.test.domain.model.TeachingdownloadUrl;
import com.dralenex.test.presentation.view.TeachingDownloadUrlView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 教材下载链接
 */

public class TeachingDownloadUrlPresenter {

    TeachingDownloadUrlView baseView;

    public TeachingDownloadUrlPresenter(TeachingDownloadUrlView baseView) {
        this.baseView = baseView;
    }

    /**
     * The arguments are forwarded in the order passportId, textbookId, studentName, after the
     * callback.
     */
    public void loadData(String passportId, String textbookId, String studentName) {
        baseView.showProgress();
        TeachingDownloadUrlImpl imp = new TeachingDownloadUrlImpl(MainThreadImpl.getInstance(),
                new TeachingDownloadUrlRepositoryImpl(), new PresenterCallBack<TeachingdownloadUrl>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();

                // Failures go to showTeachingDownloadUrlError rather than the generic showError
                // used by the other loaders.
                baseView.showTeachingDownloadUrlError(errors,msg);
            }

            @Override
            public void onSucceed(TeachingdownloadUrl obj) {
                baseView.hideProgress();
                if(obj==null){
                    baseView.showNodata();
                }else {
                    // A non-null result is delivered through loadSubjectDataSuccess; a null result
                    // shows the empty state instead.
                    baseView.loadSubjectDataSuccess(obj);
                }

            }
        }, passportId, textbookId, studentName);
        imp.execute();
    }


}
