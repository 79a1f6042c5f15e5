/*
 * Declares one void query by id, study date and subject that delivers a combined favorites,
 * attendance-count and experience model through its callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;

/**
 *描述   收藏 上课次数  经验值
 */
public interface FavoriteAndAttendAndExperienceRepository {

    void getFavoriteAndAttendAndExperience(String id, String studentDate, String subjectId, GetDataCallBack<FavoriteAndAttendAndExperience>
            getDataCallBack);
}
