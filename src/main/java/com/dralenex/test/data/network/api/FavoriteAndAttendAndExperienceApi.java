/*
 * Requests a combined analysis for a student in a given merchant and grade from
 * practice/practiceAnaylse/analyseByFavoriteAndAttendAndExperience under HOST_URL. The three ids
 * go into maps and, joined in the order studentId, merchantId, gradeId, into the md5 header; no
 * body is set. The response data is parsed into one FavoriteAndAttendAndExperience, and the list
 * parser returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class FavoriteAndAttendAndExperienceApi extends BaseApi {

    public FavoriteAndAttendAndExperienceApi(String studentId, String merchantId, String gradeId) {
        maps.put("studentId", studentId);
        maps.put("merchantId", merchantId);
        maps.put("gradeId", gradeId);
        this.url = ApiConstant.HOST_URL + "practice/practiceAnaylse/analyseByFavoriteAndAttendAndExperience";
        headMap.put("md5", getMD5(studentId + merchantId + gradeId));

    }


    @Override
    public FavoriteAndAttendAndExperience parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, FavoriteAndAttendAndExperience.class);
    }

    @Override
    public List<FavoriteAndAttendAndExperience> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
