/*
 * Declares one void query of a student's course categories, delivered as MyGoodsCategory through
 * the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MyGoodsCategory;

/**
 * 描述: 查询当前用户的课程分类信息
 */
public interface ListGoodsCategoryRepository {

    void getListGoodsCategory(String studentId, GetDataCallBack<MyGoodsCategory> getDataCallBack);
}
