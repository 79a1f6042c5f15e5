/*
 * Fetches the goods categories for one student from
 * ListGoodsCategoryRepository.getListGoodsCategory and relays them to a
 * PresenterCallBack<List<MyGoodsCategory>>. run builds a GetDataCallBack that forwards only the
 * list success and the error. Each is posted as a Runnable through the inherited mMainThread, and
 * the presenter is called from there.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.MyGoodsCategory;
import com.dralenex.test.domain.repository.ListGoodsCategoryRepository;

import java.util.List;

public class ListGoodsCategoryImpl extends AbstractInteractor {

    private ListGoodsCategoryRepository mRepository;
    /**
     * The student id from the constructor, sent as the only query argument; it is not checked for
     * null or empty.
     */
    private String mStudentId;

    public ListGoodsCategoryImpl(MainThread mainThread, ListGoodsCategoryRepository repository, PresenterCallBack<List<MyGoodsCategory>> callback, String studentId) {
        super(mainThread, callback);

        this.mRepository = repository;
        this.mStudentId = studentId;
    }

    @Override
    public void run() {
        GetDataCallBack<MyGoodsCategory> callBack = new GetDataCallBack<MyGoodsCategory>() {
            @Override
            public void onSuccess(MyGoodsCategory data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<MyGoodsCategory> data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                // errorStatus and msg are final so the Runnable can capture them for onFailed.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        mRepository.getListGoodsCategory(mStudentId, callBack);
    }
}
