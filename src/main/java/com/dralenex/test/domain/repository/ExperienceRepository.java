/*
 * Declares three student-scoped queries for experience, level-up information and subject level
 * rank. Each one is void and hands its typed model to the supplied callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.domain.model.StudentExperience;
import com.dralenex.test.domain.model.UpdateLevelInfo;

/**
 * 描述: 学情报告升级提示
 */
public interface ExperienceRepository {

    void getStudentExperience(String studentId, GetDataCallBack<StudentExperience> getDataCallBack);

    /**
     * This is separate from the experience query; its callback carries UpdateLevelInfo for the
     * same student id.
     */
    void getUpdateLevel(String studentId, GetDataCallBack<UpdateLevelInfo> getDataCallBack);

    // 查询学科等级排名
    public abstract void queryLevelRank(String studentId, String subject, String gradeId, String date, String schoolId, GetDataCallBack<LevelRank.RankInfo> callBack);

}
