/*
 * Looks up the result of an improvement-practice submission. errorPracticeResultId and merchantId
 * go into maps, and the md5 header covers only errorPracticeResultId. The response data from
 * studentErrorPractice/queryErrorPracticeResult is parsed into a PaperInfo, or null when empty,
 * and the list parser returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 我要提升里的试卷结果查询
 */
public class IntelligentPaperResultApi extends BaseApi {
    public IntelligentPaperResultApi(String errorPracticeResultId,String merchantId){
        maps.put("errorPracticeResultId", errorPracticeResultId);
        maps.put("merchantId", merchantId);
        this.url = ApiConstant.HOST+"studentErrorPractice/queryErrorPracticeResult";
        headMap.put("md5", getMD5(errorPracticeResultId));
    }
    @Override
    public List<PaperInfo> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public PaperInfo parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data)?null: GsonImpl.GsonToBean(data,PaperInfo.class);

    }
}
