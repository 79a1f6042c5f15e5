/*
 * Load-data callbacks plus delivery of the loaded MyGoodsCategory list.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MyGoodsCategory;

import java.util.List;

public interface ListGoodsCategoryView extends BaseLoadDataView {
    void loadDataSuccess(List<MyGoodsCategory> myGoodsCategoryList);
}
