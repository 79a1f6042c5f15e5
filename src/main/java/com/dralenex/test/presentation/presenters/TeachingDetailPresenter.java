/*
 * Loads one textbook's detail. The method shows progress, builds a TeachingDetailImpl with a new
 * repository, a callback, the textbook id and an int type, and executes it. Each callback hides
 * progress, then shows an error, an empty state or the detail.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.TeachingDetailRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.TeachingDetailImpl;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.presentation.view.TeachingDetailView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 教材详情
 */

public class TeachingDetailPresenter {

    TeachingDetailView baseView;

    public TeachingDetailPresenter(TeachingDetailView teachingDetail) {
        this.baseView = teachingDetail;
    }

    /**
     * The type is forwarded unchanged; no value is checked or mapped here.
     */
    public void loadData(String textbookId, int type) {

        baseView.showProgress();
        TeachingDetailImpl imp = new TeachingDetailImpl(MainThreadImpl.getInstance(),
                new TeachingDetailRepositoryImpl(), new PresenterCallBack<TeachingDetail>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showError(errors, msg);
            }

            @Override
            public void onSucceed(TeachingDetail obj) {
                baseView.hideProgress();
                // A null detail goes to showNodata, so loadTeachingDetailDataSuccess only ever
                // receives a non-null object.
                if(obj==null){
                    baseView.showNodata();
                }else {
                    baseView.loadTeachingDetailDataSuccess(obj);
                }
            }
        },textbookId, type);

        imp.execute();

    }

}
