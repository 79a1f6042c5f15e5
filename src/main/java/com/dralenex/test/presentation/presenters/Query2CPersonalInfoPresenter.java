/*
 * Looks up personal information for a student passport id and passes it to
 * Query2CPersonalInfoView. loadData shows progress and runs a Query2CPersonalIInfoImpl with a
 * repository and a callback. The callback hides progress in both outcomes, forwards errors to
 * showError and delivers a non-null result to loadDataSuccess.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.Query2CPersonalInfoRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.Query2CPersonalIInfoImpl;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.presentation.view.Query2CPersonalInfoView;
import com.dralenex.test.threading.MainThreadImpl;

public class Query2CPersonalInfoPresenter{
    Query2CPersonalInfoView mQuery2CPersonalInfoView;

    public Query2CPersonalInfoPresenter(Query2CPersonalInfoView baseView) {
        mQuery2CPersonalInfoView = baseView;
    }

    public void loadData(String studentPassportId) {
        mQuery2CPersonalInfoView.showProgress();
        Query2CPersonalIInfoImpl imp = new Query2CPersonalIInfoImpl(
                MainThreadImpl.getInstance(),
                new Query2CPersonalInfoRepositoryImpl(),
                new PresenterCallBack<Query2CPersonalInfo>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        mQuery2CPersonalInfoView.hideProgress();
                        mQuery2CPersonalInfoView.showError(errors, msg);
                    }

                    @Override
                    public void onSucceed(Query2CPersonalInfo obj) {
                        mQuery2CPersonalInfoView.hideProgress();
                        // A null result only hides the progress. Neither loadDataSuccess nor
                        // showNodata is called, so the view is left as it was.
                        if(obj!=null){
                            mQuery2CPersonalInfoView.loadDataSuccess(obj);
                        }

                    }
                }, studentPassportId);
        // The interactor starts only here, once it holds the callback and the passport id.
        imp.execute();
    }


}
