/*
 * Network access for a student's collected wrong questions: listing subjects, the knowledge points
 * in a subject and the questions themselves, plus collecting or cancelling a question. Each method
 * builds one request object; the BaseApi call chosen decides whether the callback gets a list or a
 * single result.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.CancelCollectErrorApi;
import com.dralenex.test.data.network.api.CollectQuestionApi;
import com.dralenex.test.data.network.api.ErrorCollectApi;
import com.dralenex.test.data.network.api.ErrorCollectPointApi;
import com.dralenex.test.data.network.api.ErrorCollectSubjectApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.domain.model.ErrorCollectPoint;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.domain.repository.ErrorCollectRepository;

public class ErrorCollectRepositoryImpl implements ErrorCollectRepository {
    /**
     * Subjects come back as a list through getList, with only the student id as input.
     */
    @Override
    public void getErrorCollectSubjects(String studentId, GetDataCallBack<ErrorCollectSubject> callBack) {
        BaseApi baseApi = new ErrorCollectSubjectApi(studentId);
        baseApi.getList(callBack);
    }
    /**
     * Points for one subject are posted and parsed as a list.
     */
    @Override
    public void getErrorCollectPoints(String studentId, String subjectId, GetDataCallBack<ErrorCollectPoint> callBack) {
        BaseApi baseApi = new ErrorCollectPointApi(studentId, subjectId);
        baseApi.postBodyList(callBack);
    }

    /**
     * Paging is by beginIndex and count, passed as strings alongside the subject, point and type
     * values; results arrive as a list.
     */
    @Override
    public void getErrorCollects(String studentId, String subjectId, String pointId, String type, String beginIndex, String count, GetDataCallBack<ErrorCollect> callBack) {
        BaseApi baseApi = new ErrorCollectApi(studentId, subjectId, pointId, type, beginIndex, count);
        baseApi.postBodyList(callBack);
    }

    /**
     * Cancel and collect both post a single body and expect a single result, not a list.
     */
    @Override
    public void cancelCollect(String studentId, String questionId, GetDataCallBack callBack) {
        BaseApi baseApi = new CancelCollectErrorApi(studentId, questionId);
        baseApi.postBody(callBack);
    }

    @Override
    public void collectQuestion(String studentId, String questionId, String questionResultId,
                                String studentLessonPracticeId, GetDataCallBack callBack){
        BaseApi baseApi = new CollectQuestionApi(studentId, questionId, questionResultId, studentLessonPracticeId);
        baseApi.postBody(callBack);
    }
}
