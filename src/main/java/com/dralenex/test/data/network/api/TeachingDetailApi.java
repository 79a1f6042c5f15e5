/*
 * Loads one textbook's details from textbook/book/detail on the HOST_URL base rather than HOST.
 * textbookId travels in maps and feeds the md5 header. Non-empty data is mapped by Gson to a
 * TeachingDetail, and empty data gives null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class TeachingDetailApi extends BaseApi {
    public TeachingDetailApi(String textbookId) {
        super();
        maps.put("textbookId", textbookId);
        url = ApiConstant.HOST_URL + "textbook/book/detail";
        headMap.put("md5", getMD5(textbookId));
    }

    @Override
    public TeachingDetail parseJsonToObject(Response response) throws Exception {
        TeachingDetail value = null;
        String data = response.getData();
        if (!StringUtils.isEmpty(data)) {
            value = GsonImpl.GsonToBean(data, TeachingDetail.class);
        }
        return value;
    }

    @Override
    public List<TeachingDetail> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
