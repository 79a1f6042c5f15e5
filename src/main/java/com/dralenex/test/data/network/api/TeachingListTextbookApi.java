/*
 * Lists textbooks for a grade and subject, one page at a time, from textbook/book/listTextbook on
 * HOST_URL. All four arguments go into maps as strings, but only gradeId and subjectId,
 * concatenated, feed the md5 header, so the paging values do not change it. Non-empty data becomes
 * a list of TeachingTextBook, and empty data returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class TeachingListTextbookApi extends BaseApi {
    public TeachingListTextbookApi(String gradeId, String subjectId, String pageNo, String pageSize) {
        super();
        maps.put("gradeId", gradeId);
        maps.put("subjectId", subjectId);
        maps.put("pageNo", pageNo);
        maps.put("pageSize", pageSize);
        url = ApiConstant.HOST_URL + "textbook/book/listTextbook";
        headMap.put("md5", getMD5(gradeId + subjectId));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<TeachingTextBook> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, TeachingTextBook.class);
    }
}
