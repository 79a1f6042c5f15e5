/*
 * Declares how a student's per-subject usage time is reported: the student, class-student and
 * grade ids plus a list of SubjectInfo go in, and a String reply comes back through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.utils.subjectdb.SubjectInfo;

import java.util.List;

public interface UserLogRepository {
    void reportSubjectUsedTime(String studentId, String classStudentId,
                               String gradeId, List<SubjectInfo> subjectMap,
                               GetDataCallBack<String> callBack);
}
