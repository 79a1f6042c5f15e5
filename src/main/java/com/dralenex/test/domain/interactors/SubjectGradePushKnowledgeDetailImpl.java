/*
 * Loads the detailed knowledge items pushed to a student for a grade and subject, and hands the
 * list to a presenter. The constructor stores the repository and the student, grade and subject
 * ids. run passes the three ids and a GetDataCallBack to getSubjectGradePushKnowledgeDetails. A
 * list success or an error is posted through mMainThread to the presenter callback. A single-item
 * success only writes a log line.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.domain.repository.SubjectGradePushKnowledgeDetailRepository;

import java.util.List;

public class SubjectGradePushKnowledgeDetailImpl extends AbstractInteractor {
    private SubjectGradePushKnowledgeDetailRepository mRepository;

    /**
     * Forwarded in the order student, grade, subject. All three are Strings, so their order is not
     * enforced by the compiler.
     */
    String studentId;
  String gradeId;
    String  subjectId;

    public SubjectGradePushKnowledgeDetailImpl(MainThread mainThread,
                                               SubjectGradePushKnowledgeDetailRepository mRepository,
                                               PresenterCallBack<List<SubjectGradeKnowledgeDetail>> mCallBack, String studentId, String gradeId, String subjectId) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.studentId=studentId;
        this.gradeId=gradeId;
        this.subjectId=subjectId;


    }

    @Override
    public void run() {
        final GetDataCallBack<SubjectGradeKnowledgeDetail> getDataCallBack = new GetDataCallBack<SubjectGradeKnowledgeDetail>() {
            // The single-item overload logs a fixed error-level line but does not post anything,
            // so no single result reaches the presenter.
            @Override
            public void onSuccess(final SubjectGradeKnowledgeDetail data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<SubjectGradeKnowledgeDetail> data) {
                // The presenter is typed for List<SubjectGradeKnowledgeDetail>, so this overload
                // is the only success path that reaches it.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                // Failures go through the MainThread executor just like list successes, so the
                // presenter is called the same way for either outcome.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // The argument order matches the constructor: studentId, gradeId, subjectId.
        mRepository.getSubjectGradePushKnowledgeDetails(studentId, gradeId, subjectId,getDataCallBack);

    }
}
