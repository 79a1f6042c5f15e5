/*
 * Declares one void study-record edit whose class, grade, semester, sketch, subjects and type are
 * all passed as Strings.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 编辑学籍信息
 */
public interface ModifyStudyInfoRepository {
    void getModifyStudyInfo(String classSequence, String gradeId, String semester,  String sketch, String studentId, String subjects, String type, GetDataCallBack getDataCallBack);
}
