/*
 * Asks studentLesson/list for a student's lessons in a class. The constructor fills a
 * StudentLessonApiRequest with the register, class and student ids and serializes it into the JSON
 * body. Unlike most sibling list parsers, empty data gives an empty ArrayList rather than null, so
 * callers can iterate without a null check.
 */
package com.dralenex.test.data.network.api;

import android.util.Log;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentLessonsApi extends BaseApi {
    /**
     * There is no explicit super() call, but Java inserts the no-argument one, so the base setup
     * runs before url and headMap are touched.
     */
    public StudentLessonsApi(String registerId, String clazzId, String studentId) {
        url = ApiConstant.HOST + "studentLesson/list";
        StudentLessonApiRequest studentLessonApiRequest = new StudentLessonApiRequest();
        studentLessonApiRequest.setRegistId(registerId);
        studentLessonApiRequest.setClazzId(clazzId);
        studentLessonApiRequest.setStudentId(studentId);
        Log.e("studentLesson/list", registerId + studentId);
        // The md5 input is registerId followed directly by studentId, e.g. "12" and "34" give
        // getMD5("1234"); clazzId is not part of it.
        headMap.put("md5", getMD5(registerId + studentId));
        body = GsonImpl.GsonString(studentLessonApiRequest);
    }

    @Override
    public List<StudentLessons> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? new ArrayList<>() : GsonImpl.GsonToList(data, StudentLessons.class);
    }

    @Override
    public StudentLessons parseJsonToObject(Response response) throws Exception {
        return null;
    }

    public static class StudentLessonApiRequest {
        private String registId;
        private String clazzId;
        private String studentId;

        public String getRegistId() {
            return registId;
        }

        public void setRegistId(String registId) {
            this.registId = registId;
        }

        public String getClazzId() {
            return clazzId;
        }

        public void setClazzId(String clazzId) {
            this.clazzId = clazzId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }
    }
}
