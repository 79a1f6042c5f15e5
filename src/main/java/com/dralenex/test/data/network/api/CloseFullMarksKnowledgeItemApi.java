/*
 * Closes one pushed knowledge point with a GET to studentGradeKnowledgePoint/closePushPoint. The
 * record id is sent as a query parameter, and the same id is signed in the md5 header. The result
 * is the data string, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 刷题宝: 关闭一个推送的知识点
 */
public class CloseFullMarksKnowledgeItemApi extends BaseApi {

    public CloseFullMarksKnowledgeItemApi(String studentGradeKnowLedegPointRecordId) {
        super();
        url = ApiConstant.HOST + "studentGradeKnowledgePoint/closePushPoint";
        // The id is sent as a query parameter, so this API must be used through get, not the post
        // methods, which ignore maps.
        maps.put("studentGradeKnowLedegPointRecordId", studentGradeKnowLedegPointRecordId);
        headMap.put("md5", getMD5(studentGradeKnowLedegPointRecordId));
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data gives null, which is passed to onSuccess.
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
