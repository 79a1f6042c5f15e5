/*
 * Declares a parameterless banner fetch whose ListBanner result arrives through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.ListBanner;

/**
 * 描述: 获取Banner图
 */

public interface ListBannerRepository {

    void getListBanner(GetDataCallBack<ListBanner> getDataCallBack);
}
