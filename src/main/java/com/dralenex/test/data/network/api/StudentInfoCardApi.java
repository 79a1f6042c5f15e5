/*
 * Requests a student's info card from usercenter/queryStudentInfoCard, passing studentId in maps
 * with the md5 header built from it. Non-empty data is converted by Gson into one StudentInfoCard
 * and empty data gives null. The list parser is unused and returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class StudentInfoCardApi extends BaseApi {
    public StudentInfoCardApi(String studentId) {
        super();
        maps.put("studentId",studentId);
        url = ApiConstant.HOST + "usercenter/queryStudentInfoCard";
        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public StudentInfoCard parseJsonToObject(Response response) throws Exception {
        StudentInfoCard value = null;
        String data = response.getData();
        if(!StringUtils.isEmpty(data)){
            value = GsonImpl.GsonToBean(data, StudentInfoCard.class);
        }
        return value;
    }

    @Override
    public List<StudentInfoCard> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
