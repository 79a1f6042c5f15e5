/*
 * Loads one student's goods categories into a ListGoodsCategoryView. loadData shows progress and
 * starts a ListGoodsCategoryImpl interactor with the student id. The callback hides progress
 * first, then shows the error, an empty state for a null or empty list, or the categories.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ListGoodsCategoryRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ListGoodsCategoryImpl;
import com.dralenex.test.domain.model.MyGoodsCategory;
import com.dralenex.test.presentation.view.ListGoodsCategoryView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class ListGoodsCategoryPresenter {
   ListGoodsCategoryView baseView;
    public ListGoodsCategoryPresenter(ListGoodsCategoryView view){
        this.baseView = view;
    }
    /**
     * Each call builds a new interactor and repository, and this presenter keeps nothing from
     * earlier loads.
     */
    public void loadData(String studentId) {
        baseView.showProgress();
        ListGoodsCategoryImpl listGoodsCategoryImpl = new ListGoodsCategoryImpl(MainThreadImpl.getInstance(), new ListGoodsCategoryRepositoryImpl(), new PresenterCallBack<List<MyGoodsCategory>>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
              baseView.hideProgress();
                baseView.showError(errorCode,errorMsg);
            }

            @Override
            public void onSucceed(List<MyGoodsCategory> obj) {
                baseView.hideProgress();
               // Null and empty are handled the same way, so loadDataSuccess only ever receives at
               // least one category.
               if(obj==null||obj.size()==0){
                   baseView.showNodata();
               }else{
                   baseView.loadDataSuccess(obj);
               }
            }
        },studentId);
        listGoodsCategoryImpl.execute();
    }
}
