/*
 * Loads SubjectGradeKnowledgeDetail data for a combination of student, grade and subject and
 * passes it to a presenter callback. run() creates a GetDataCallBack and hands it to the
 * repository along with the three ids saved by the constructor. Unlike the other interactors in
 * this package, this one posts both a single-object result and a list result. Errors are posted
 * the same way. Each outcome reaches mCallBack only through a Runnable given to mMainThread.post.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.domain.repository.QueryGradeKnowledgeInfoBySingleRepository;

import java.util.List;

public class QueryGradeKnowledgeInfoBySingleImpl extends AbstractInteractor {
    private QueryGradeKnowledgeInfoBySingleRepository mRepository;
    /**
     * These three ids are package-private and set only in the constructor. They go to the
     * repository in the same order they were passed in.
     */
    String studentId;
    String gradeId;
    String subjectId;

    public QueryGradeKnowledgeInfoBySingleImpl(MainThread mainThread, QueryGradeKnowledgeInfoBySingleRepository repository, PresenterCallBack<SubjectGradeKnowledgeDetail> callBack
            , String studentId, String gradeId, String subjectId) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.studentId=studentId;
        this.gradeId=gradeId;
        this.subjectId=subjectId;
    }

    @Override
    public void run() {
        GetDataCallBack<SubjectGradeKnowledgeDetail> getDataCallBack = new GetDataCallBack<SubjectGradeKnowledgeDetail>() {
            @Override
            public void onSuccess(SubjectGradeKnowledgeDetail subjectGradeKnowledgeDetail) {
                // Logs at error level on each single-object success, before posting.
                Log.e("肠胃微微绯闻绯闻绯闻","肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(subjectGradeKnowledgeDetail);
                    }
                });

            }
            // Here the whole list is forwarded, so the same mCallBack may receive either one
            // SubjectGradeKnowledgeDetail or a List of them, depending on which onSuccess the
            // repository calls.
            @Override
            public void onSuccess(List<SubjectGradeKnowledgeDetail> subjectGradeKnowledgeDetails) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(subjectGradeKnowledgeDetails);
                    }
                });

            }


            @Override
            public void onError(String code, String error) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, error);
                    }
                });
            }
        };
        // Argument order is student, grade, subject. Swapping any two would query a different
        // combination without any error here.
        mRepository.getSubjectGradePushKnowledgeDetails(studentId,gradeId,subjectId, getDataCallBack);
    }
}
