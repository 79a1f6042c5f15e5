/*
 * Queries a student's recent unfinished practices from practice/queryUndoLatelyPractice, with
 * studentId in maps and as the md5 input. The reply is parsed only as a list: non-empty data
 * becomes a list of UndoLatelyPractice through Gson. Empty data returns null rather than an empty
 * list, so callers must check for null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.UndoLatelyPractice;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class UndoLatelyPracticeApi extends BaseApi {
    public UndoLatelyPracticeApi(String studentId) {
        super();
        maps.put("studentId", studentId);
        url = ApiConstant.HOST + "practice/queryUndoLatelyPractice";
        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<UndoLatelyPractice> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, UndoLatelyPractice.class);
    }
}
