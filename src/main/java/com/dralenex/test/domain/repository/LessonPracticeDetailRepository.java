/*
 * Declares one void lookup of a lesson practice's answer details by id, subject and lesson,
 * delivered as LessonPracticeDetail through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.LessonPracticeDetail;

/**
 * 描述:课时练习-答题情况
 */
public interface LessonPracticeDetailRepository {
    void getLessonPracticeDetail(String id, String subjectId, String lessonId, GetDataCallBack<LessonPracticeDetail> getDataCallBack);
}
