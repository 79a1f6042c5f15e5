/*
 * Loads the detail of one lesson's after-class practice. The constructor posts a
 * LessonPracticeDetailRequest JSON body to studentLesson/detail with an md5 header. The response
 * data is parsed into a single LessonPracticeDetail, while the list parser returns null.
 */
package com.dralenex.test.data.network.api;

import android.util.Log;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.LessonPracticeDetail;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 课后习题
 */
public class LessonPracticeDetailApi extends BaseApi {

    public LessonPracticeDetailApi(String lessonId, String registId, String studentId) {
        this.url = ApiConstant.HOST + "studentLesson/detail";
        // The md5 input is registId, lessonId, studentId in that order, but the body carries only
        // lessonId and registId, so studentId affects only the header. For example, lessonId "l2",
        // registId "r1" and studentId "s3" concatenate to "r1l2s3".
        headMap.put("md5", getMD5(registId + lessonId + studentId));
        headMap.put("Content-Type", "application/json");
        LessonPracticeDetailRequest lessonPracticeDetailRequest = new LessonPracticeDetailRequest();
        lessonPracticeDetailRequest.setLessonId(lessonId);
        lessonPracticeDetailRequest.setRegistId(registId);
        this.body = GsonImpl.GsonString(lessonPracticeDetailRequest);
        Log.e("星星星星星","星星星星星星星星星星星星星星星:"+this.body);

    }

    @Override
    public LessonPracticeDetail parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,
                LessonPracticeDetail.class);
    }

    @Override
    public List<LessonPracticeDetail> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Gson writes this as an object with the keys lessonId and registId.
     */
    public static class LessonPracticeDetailRequest {
        private String lessonId;
        private String registId;

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getRegistId() {
            return registId;
        }

        public void setRegistId(String registId) {
            this.registId = registId;
        }
    }

}
