/*
 * Fetches the banner list and hands it to a ListBannerView. loadData starts a ListBannerImpl
 * interactor without calling showProgress, yet both outcomes call hideProgress. A failure shows no
 * error.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ListBannerRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ListBannerImpl;
import com.dralenex.test.domain.model.ListBanner;
import com.dralenex.test.presentation.view.ListBannerView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class ListBannerPresenter {
    ListBannerView baseView;
    public ListBannerPresenter(ListBannerView view){
        this.baseView = view;
    }
    public void loadData() {
        ListBannerImpl listBannerImpl = new ListBannerImpl(MainThreadImpl.getInstance(), new ListBannerRepositoryImpl(), new PresenterCallBack<List<ListBanner>>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // The error code and message are dropped; the view only gets hideProgress.
                baseView.hideProgress();
            }

            @Override
            public void onSucceed(List<ListBanner> obj) {
                baseView.hideProgress();
               // Both branches make the same call, so the view receives the list even when it is
               // null or empty and must handle those cases itself.
               if(obj==null||obj.size()==0){
                   baseView.loadListBannerDataSuccess(obj);
               }else{
                   baseView.loadListBannerDataSuccess(obj);
               }
            }
        });
        listBannerImpl.execute();
    }

}
