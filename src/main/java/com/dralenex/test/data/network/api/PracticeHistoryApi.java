/*
 * Builds the request for a practice-history lookup and turns the reply into one PracticeHistory.
 * The constructor packs all seven arguments into a PraticeHistoryApiInfo, which is serialized as
 * the JSON body, but puts only four of them into the md5 header. Parsing happens later, on the
 * Response.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.data.network.api.model.PraticeHistoryApiInfo;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 查看习题历史
 */
public class PracticeHistoryApi extends BaseApi {

    public PracticeHistoryApi(String registId,String studentId,String clazzId,String lessonId,
                              String typeId,String levelId,String removeLastResult) {
        super();
        url = ApiConstant.HOST + "studentPracticeResult/practiceHistory";
        PraticeHistoryApiInfo info = new PraticeHistoryApiInfo(registId,studentId,clazzId,lessonId,
                typeId,levelId,removeLastResult);

        // The md5 input is registId+lessonId+typeId+levelId, in that order. Java concatenation
        // turns a null argument into the text "null", so lessonId null with registId "r1" starts
        // the input as "r1null".
        headMap.put("md5",getMD5(registId+lessonId+typeId+levelId));
        body = GsonImpl.GsonString(info);
    }

    @Override
    public List<PracticeHistory> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public PracticeHistory parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,PracticeHistory.class);
    }
}
