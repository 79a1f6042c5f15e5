/*
 * Fetches one student's experience record. studentId is sent through maps and signed into the md5
 * header, and non-empty response data is mapped by Gson into a StudentExperience.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.domain.model.StudentExperience;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class StudentExperienceApi extends BaseApi {
    public StudentExperienceApi(String studentId) {
        super();
        maps.put("studentId", studentId);
        url = ApiConstant.HOST + "experience/getStudentExperience";
        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public StudentExperience parseJsonToObject(Response response) throws Exception {
        StudentExperience value = null;
        String data = response.getData();
        // Empty data skips Gson and leaves value null.
        if (!StringUtils.isEmpty(data)) {
            value = GsonImpl.GsonToBean(data, StudentExperience.class);
        }
        return value;
    }

    @Override
    public List<ErrorCollectSubject> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
