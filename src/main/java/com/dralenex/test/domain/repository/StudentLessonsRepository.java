package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudentLessons;

/**
 *直播接口
 */
public interface StudentLessonsRepository extends BaseRepository {
    /**
     * @param lessonType
     * @param type 课程类型，0:选课表中的课程，1:正式课表中的课程
     * @param getStudentLessonsCallBack
     */
    void getStudentLessons(String id,String lessonType,String type,GetDataCallBack<StudentLessons> getStudentLessonsCallBack);
}
