/*
 * Requests a textbook download address for a student from textbook/student/download on HOST_URL,
 * sending passportId, textbookId and studentName in maps. The result is a single
 * TeachingdownloadUrl built by Gson from non-empty data, or null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.TeachingdownloadUrl;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class TeachingDownloadUrlApi extends BaseApi {
    public TeachingDownloadUrlApi(String passportId, String textbookId, String studentName) {
        super();
        url = ApiConstant.HOST_URL + "textbook/student/download";
        maps.put("passportId", passportId);
        maps.put("textbookId", textbookId);
        maps.put("studentName",studentName);
        // studentName is sent but left out of the md5 input, which is passportId followed directly
        // by textbookId.
        headMap.put("md5", getMD5(passportId + textbookId));
    }

    @Override
    public TeachingdownloadUrl parseJsonToObject(Response response) throws Exception {
        TeachingdownloadUrl value = null;
        String data = response.getData();
        if (!StringUtils.isEmpty(data)) {
            value = GsonImpl.GsonToBean(data, TeachingdownloadUrl.class);
        }
        return value;
    }

    @Override
    public List<TeachingdownloadUrl> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
