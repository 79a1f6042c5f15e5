/*
 * Loads a student's goods categories by issuing a ListGoodsCategoryApi built from the student id
 * through BaseApi.getList; the callback expects a list of MyGoodsCategory.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ListGoodsCategoryApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MyGoodsCategory;
import com.dralenex.test.domain.repository.ListGoodsCategoryRepository;

public class ListGoodsCategoryRepositoryImpl  implements ListGoodsCategoryRepository {
    @Override
    public void getListGoodsCategory(String studentId, GetDataCallBack<MyGoodsCategory> callBack) {
        BaseApi baseApi = new ListGoodsCategoryApi(studentId);
        baseApi.getList(callBack);
    }
}
