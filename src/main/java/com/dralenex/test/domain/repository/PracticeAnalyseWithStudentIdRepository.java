/*
 * Declares one void subject-analysis query by student id, delivering PracticeAnalyseWithStudentId
 * through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.PracticeAnalyseWithStudentId;

/**
 * 描述: 行健成长树学科信息接口
 */
public interface PracticeAnalyseWithStudentIdRepository {

    void getPracticeAnalyseWithStudentId(String studentId, GetDataCallBack<PracticeAnalyseWithStudentId> getDataCallBack);
}
