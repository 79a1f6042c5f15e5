/*
 * Experience and level data for students: the level-up info and the experience record are single
 * results fetched by student id through BaseApi.get, while the level ranking is posted and
 * returned as a list.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.LevelRankApi;
import com.dralenex.test.data.network.api.StudentExperienceApi;
import com.dralenex.test.data.network.api.UpdateLevelApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.domain.model.StudentExperience;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.domain.repository.ExperienceRepository;

public class ExperienceRepositoryImpl  implements ExperienceRepository {
    @Override
    public void getUpdateLevel(String studentId, GetDataCallBack<UpdateLevelInfo> callBack) {
        BaseApi baseApi = new UpdateLevelApi(studentId);
        baseApi.get(callBack);
    }

    @Override
    public void getStudentExperience(String studentId, GetDataCallBack<StudentExperience> callBack) {
        BaseApi baseApi = new StudentExperienceApi(studentId);
        baseApi.get(callBack);
    }

    /**
     * The ranking is scoped by merchant, grade and class and paged by pageNO and pageCount, both
     * strings; each list entry is a LevelRank.RankInfo.
     */
    @Override
    public void queryLevelRank(String merchantId, String gradeId, String classId, String pageNO, String pageCount, GetDataCallBack<LevelRank.RankInfo> callBack) {
        BaseApi baseApi = new LevelRankApi(merchantId, gradeId, classId, pageNO, pageCount);
        baseApi.postBodyList(callBack);
    }
}
