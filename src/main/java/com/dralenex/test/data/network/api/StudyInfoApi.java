/*
 * Fetches a student's study summary from usercenter/queryStudyInfo, with studentId in maps and its
 * getMD5 value in the md5 header. parseJsonToObject maps non-empty data to a StudyInfo through
 * Gson and returns null when data is empty. parseJsonToList is not used and always returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class StudyInfoApi extends BaseApi {
    public StudyInfoApi(String studentId) {
        super();
        maps.put("studentId", studentId);
        url = ApiConstant.HOST + "usercenter/queryStudyInfo";
        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public StudyInfo parseJsonToObject(Response response) throws Exception {
        StudyInfo value = null;
        String data = response.getData();
        if (!StringUtils.isEmpty(data)) {
            value = GsonImpl.GsonToBean(data, StudyInfo.class);
        }
        return value;
    }

    @Override
    public List<StudyInfo> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
