/*
 * Loads the result of one practice. practiceResultId and merchantId go into maps, and the md5
 * header is derived from practiceResultId alone. parseJsonToObject converts the response data into
 * a PaperInfo, or returns null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class PaperResultApi extends BaseApi {

    public PaperResultApi(String practiceResultId, String merchantId){
        maps.put("practiceResultId", practiceResultId);
        maps.put("merchantId", merchantId);
        url = ApiConstant.HOST + "studentPracticeResult/view";
        // merchantId is sent in maps but is not part of the md5 input.
        headMap.put("md5", getMD5(practiceResultId));
    }

    @Override
    public List<PaperInfo> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public PaperInfo parseJsonToObject(Response response) throws Exception {

        String data = response.getData();
        return StringUtils.isEmpty(data) ? null :GsonImpl.GsonToBean(data,PaperInfo.class);
    }
}
