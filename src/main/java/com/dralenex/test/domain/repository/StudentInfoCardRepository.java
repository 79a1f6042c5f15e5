/*
 * Declares a void student-card lookup by id that delivers StudentInfoCard through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudentInfoCard;

/**
 * 描述:学生信息卡片
 */
public interface StudentInfoCardRepository {
    void getStudentInfoCard(String id,GetDataCallBack<StudentInfoCard> getDataCallBack);
}
