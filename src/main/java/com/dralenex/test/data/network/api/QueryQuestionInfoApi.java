/*
 * Fetches one question by id and parses it into QueryQuestionInfo, with the id sent in maps and
 * used as the md5 input. After the Gson mapping, a fill-in-the-blank question gets a second pass
 * over the raw JSON. That pass rebuilds the "result" entries into FillBanksResult objects and
 * stores them with setFillResult.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* @Description:查看试题
*/
public class QueryQuestionInfoApi extends BaseApi {


    public QueryQuestionInfoApi(String questionId) {
        super();
        maps.put("questionId",questionId);
        url = ApiConstant.HOST + "question/queryQuestionInfo";
        headMap.put("md5",getMD5(questionId));
    }

    @Override
    public List<QueryQuestionInfo> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public QueryQuestionInfo parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        if(StringUtils.isEmpty(data)){
            return null;
        }else{
            // This list is filled and attached only when isFillInBanks() is true; other questions
            // are returned as Gson mapped them.
            List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillBanksResultList = new ArrayList<>();
            QueryQuestionInfo questionInfo = GsonImpl.GsonToBean(data,QueryQuestionInfo.class);
            if(questionInfo.isFillInBanks()){
                // The "result" array is read again from the raw JSON instead of being taken from
                // the Gson mapping. Each element yields its content and index strings, and
                // optString gives "" for a missing key. For example, [{"content":"3","index":"1"}]
                // becomes one entry with content "3" and index "1".
                JSONObject jo = NBSJSONObjectInstrumentation.init(data);
                JSONArray jsonArray = jo.optJSONArray("result");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject childObj = jsonArray.getJSONObject(i);
                    Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult fillInBanksQuestionResponse = new Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult
                            ();
                    fillInBanksQuestionResponse.setContent(childObj.optString("content"));
                    fillInBanksQuestionResponse.setIndex(childObj.optString("index"));
                    fillBanksResultList.add(fillInBanksQuestionResponse);
                }

                questionInfo.setFillResult(fillBanksResultList);
            }

            return questionInfo;
        }
    }
}
