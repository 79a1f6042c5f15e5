/*
 * Declares a void study-record fetch by student id, typed as StudyInfo.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudyInfo;

/**
 * 描述: 获取学籍信息
 */
public interface StudyInfoRepository {
    void getStudyInfo(String studentId,GetDataCallBack<StudyInfo> getDataCallBack);
}
