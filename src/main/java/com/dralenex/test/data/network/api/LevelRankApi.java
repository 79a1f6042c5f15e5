/*
 * Fetches one page of the experience level ranking for a merchant, grade and class. A StudentInfo
 * built from the five arguments is sent as the JSON body to
 * StudentExperience/queryStudentExperienceRank, and the md5 header joins the same values in
 * argument order. The response data is read as a list of LevelRank.RankInfo rows, and the object
 * parser returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.data.network.api.model.StudentInfo;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 等级排行榜详情
 */
public class LevelRankApi extends BaseApi {

    public LevelRankApi(String merchantId, String gradeId, String classId, String pageNo, String pageSize) {
        StudentInfo info = new StudentInfo(merchantId, gradeId, classId, pageNo, pageSize);

        headMap.put("Content-Type", "application/json");
        this.body = GsonImpl.GsonString(info);

        this.url = ApiConstant.HOST + "StudentExperience/queryStudentExperienceRank";
        headMap.put("md5", getMD5(merchantId + gradeId + classId + pageNo + pageSize));
    }

    @Override
    public List<LevelRank.RankInfo> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, LevelRank.RankInfo.class);
    }

    @Override
    public LevelRank parseJsonToObject(Response response) throws Exception {
        return null;
    }
}
