/*
 * Fetches the categories of goods available for exchange from emall/goods/listGoodsCategory under
 * HOST_URL. The md5 header is computed over an empty string, and nothing is added to maps or the
 * body. The response data becomes a list of MyGoodsCategory, or null when empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MyGoodsCategory;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 兑换商品分类列表api封装
 */
public class ListGoodsCategoryApi extends BaseApi {
    public ListGoodsCategoryApi(String studentId) {
        this.url = ApiConstant.HOST_URL + "emall/goods/listGoodsCategory";
        headMap.put("md5", getMD5(""));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<MyGoodsCategory> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, MyGoodsCategory.class);
    }
}
