/*
 * Queries the merchants bound to a student passport. passportId goes into maps and, through
 * getMD5, into the md5 header, and the reply is read as a list of StudentInMerchant.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.json.JSONObject;

public class StudentBindMerchantInfoApi extends BaseApi {
    public StudentBindMerchantInfoApi(String passportId) {
        super();
        maps.put("passportId", passportId);
        url = ApiConstant.HOST + "studentPassport/queryStudentMerchantInfo";
        headMap.put("md5", getMD5(passportId));
    }
    @Override
    public List<StudentInMerchant> parseJsonToList(Response response) throws Exception {
        List<StudentInMerchant> value = null;
        String data = response.getData();
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
        // The list sits under the studentMerchantBeanList key of the data object rather than being
        // the data itself. org.json's getString throws if that key is absent, and an empty value
        // leaves the result null.
        data = jsonObject.getString("studentMerchantBeanList");
        if (!StringUtils.isEmpty(data)) {
            value = GsonImpl.GsonToList(data, StudentInMerchant.class);
        }
        return value;
    }

    @Override
    public StudentInMerchant parseJsonToObject(Response response) throws Exception {
        return null;
    }
}
