/*
 * Requests the analysis of one question for a student and parses it into QueryQuestionInfo. All
 * three arguments go into the JSON body through QuestionAnalysisApiInfo. The md5 header, however,
 * is computed only from the non-empty ones, joined in argument order.
 */
package com.dralenex.test.data.network.api;

import android.text.TextUtils;
import android.util.Log;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.data.network.api.model.QuestionAnalysisApiInfo;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
* @Description:查看试题解析
*/
public class QuestionAnalysisApi extends BaseApi {

    public QuestionAnalysisApi (String studentId, String questionId,String questionIdResult) {
        super();
        url = ApiConstant.HOST + "analyze/view";

        StringBuffer sourceStr = new StringBuffer();

        // TextUtils.isEmpty is true for null or "", so a missing part is skipped instead of
        // becoming "null". For example, studentId "s1", questionId "" and questionIdResult "r9"
        // give "s1r9".
        if (!TextUtils.isEmpty(studentId)) {
            sourceStr.append(studentId);
        }
        if (!TextUtils.isEmpty(questionId)) {
            sourceStr.append(questionId);
        }
        if (!TextUtils.isEmpty(questionIdResult)) {
            sourceStr.append(questionIdResult);
        }

        Log.e("输出加密原文:", sourceStr.toString());

        Log.e("输出加密原文:", "studentId:" + studentId + " questionId:" + questionId+ " questionIdResult:" + questionIdResult);

        headMap.put("md5",getMD5(sourceStr.toString()));
        headMap.put("Content-Type","application/json");

        body = GsonImpl.GsonString(new QuestionAnalysisApiInfo(studentId,questionId,questionIdResult));
    }

    @Override
    public List<QueryQuestionInfo> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public QueryQuestionInfo parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,QueryQuestionInfo.class);
    }


}
