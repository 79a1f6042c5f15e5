/*
 * Fetches the detail of a lesson practice by posting a LessonPracticeDetailApi built from
 * lessonId, registId and studentId through BaseApi.postBody; a single LessonPracticeDetail reaches
 * the callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.LessonPracticeDetailApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.LessonPracticeDetail;
import com.dralenex.test.domain.repository.LessonPracticeDetailRepository;

public class LessonPracticeDetailRepositoryImpl  implements LessonPracticeDetailRepository {
    @Override
    public void getLessonPracticeDetail(String lessonId, String registId, String studentId, GetDataCallBack<LessonPracticeDetail> callBack) {
        BaseApi baseApi = new LessonPracticeDetailApi(lessonId, registId, studentId);
        baseApi.postBody(callBack);
    }
}
