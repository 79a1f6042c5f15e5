/*
 * Checks for an upgrade of one textbook at textbook/book/upgrade on HOST_URL, sending textbookId
 * in maps and as the sole md5 input. A non-empty reply is mapped by Gson to a single
 * TeachingUpgradeInfo and an empty one to null. parseJsonToList is unused and returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.TeachingUpgradeInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class TeachingUpgradeApi extends BaseApi {
    public TeachingUpgradeApi(String textbookId) {
        super();
        maps.put("textbookId", textbookId);
        url = ApiConstant.HOST_URL + "textbook/book/upgrade";
        headMap.put("md5", getMD5(textbookId));
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public TeachingUpgradeInfo parseJsonToObject(Response response) throws Exception {
        TeachingUpgradeInfo value = null;
        String data = response.getData();
        if (!StringUtils.isEmpty(data)) {
            value = GsonImpl.GsonToBean(data, TeachingUpgradeInfo.class);
        }
        return value;
    }
}
