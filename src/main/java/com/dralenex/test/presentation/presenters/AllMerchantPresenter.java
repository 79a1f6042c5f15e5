/*
 * Loads the merchant list for an AllMerchantView. loadData shows a progress indicator, builds an
 * AllMerchantImpl interactor from the main-thread executor, a new MerchantRepositoryImpl and a
 * PresenterCallBack, and starts it. Both callback branches hide the progress first and then show
 * an error, an empty state or the loaded list.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.MerchantRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.AllMerchantImpl;
import com.dralenex.test.domain.model.MerchantInfo;
import com.dralenex.test.presentation.view.AllMerchantView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class AllMerchantPresenter {
    AllMerchantView allMerchantView;
    /**
     * Holds the last non-empty list received; a failed load or an empty result leaves the previous
     * value in place.
     */
    List<MerchantInfo> dataList;

    public AllMerchantPresenter(AllMerchantView allMerchantView) {
        this.allMerchantView = allMerchantView;
    }

    /**
     * Each call builds a new repository and interactor, so repeated calls start independent
     * requests.
     */
    public void loadData() {
        allMerchantView.showProgress();
        AllMerchantImpl allMerchantImpl = new AllMerchantImpl(MainThreadImpl.getInstance(),
                new MerchantRepositoryImpl(), new PresenterCallBack<List<MerchantInfo>>() {
            @Override
            public void onFailed(String errors, String msg) {
                allMerchantView.hideProgress();
                allMerchantView.showError(errors, msg);
            }

            @Override
            public void onSucceed(List<MerchantInfo> obj) {
                allMerchantView.hideProgress();
                // A null list and an empty list are both shown as no data and are not stored in
                // dataList.
                if (null == obj || obj.size() == 0) {
                    allMerchantView.showNodata();
                } else {
                    allMerchantView.loadSuccess(obj);
                    dataList = obj;
                }
            }
        });

        allMerchantImpl.execute();
    }

}
