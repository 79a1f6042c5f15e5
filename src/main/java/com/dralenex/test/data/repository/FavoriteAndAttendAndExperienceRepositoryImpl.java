/*
 * Fetches one combined FavoriteAndAttendAndExperience result for a student, scoped by merchant and
 * grade, by building a FavoriteAndAttendAndExperienceApi from the three ids and issuing it through
 * BaseApi.get.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.FavoriteAndAttendAndExperienceApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;
import com.dralenex.test.domain.repository.FavoriteAndAttendAndExperienceRepository;

public class FavoriteAndAttendAndExperienceRepositoryImpl implements FavoriteAndAttendAndExperienceRepository {
    @Override
    public void getFavoriteAndAttendAndExperience(String studentId, String merchantId, String gradeId,
                                                  GetDataCallBack<FavoriteAndAttendAndExperience> callBack) {
        // A fresh request per call; the repository keeps no state between calls.
        BaseApi baseApi = new FavoriteAndAttendAndExperienceApi(studentId, merchantId, gradeId);
        baseApi.get(callBack);
    }
}
