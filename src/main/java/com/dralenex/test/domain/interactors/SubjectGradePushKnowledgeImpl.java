/*
 * Loads the practice items pushed to a student for a grade and subject, and delivers them to a
 * presenter as a list. The constructor stores the repository, student id, student name, grade id
 * and subject id. run passes those four values and a GetDataCallBack to
 * getSubjectGradePushKnowledges. A list success or an error is posted through mMainThread to the
 * presenter callback. A single-item success only logs.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.domain.repository.SubjectGradePushKnowledgeRepository;

import java.util.List;

public class SubjectGradePushKnowledgeImpl extends AbstractInteractor {
    private SubjectGradePushKnowledgeRepository mRepository;

    /**
     * studentName is stored alongside the id, and both are sent to the repository. The constructor
     * takes studentId before studentName, and run passes them in that same order.
     */
    String studentName;
    private String mStudentId;
  String gradId;
    String  subjectId;

    /**
     * All four values are Strings, so the call site has to keep the order id, name, grade,
     * subject.
     */
    public SubjectGradePushKnowledgeImpl(MainThread mainThread,
                                         SubjectGradePushKnowledgeRepository mRepository,
                                         PresenterCallBack<List<SubjectGradePushKnowledgePractice>> mCallBack, String studentId, String studentName, String gradId, String subjectId) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.mStudentId = studentId;
        this.studentName=studentName;
        this.gradId=gradId;
        this.subjectId=subjectId;


    }

    @Override
    public void run() {
        final GetDataCallBack<SubjectGradePushKnowledgePractice> getDataCallBack = new GetDataCallBack<SubjectGradePushKnowledgePractice>() {
            // This overload logs a fixed error-level line and returns without posting, so a single
            // result does not reach the presenter.
            @Override
            public void onSuccess(final SubjectGradePushKnowledgePractice data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<SubjectGradePushKnowledgePractice> data) {
                // The presenter expects List<SubjectGradePushKnowledgePractice>, so only this
                // overload forwards data, whether the list is empty or not.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // The order mirrors the constructor parameters: mStudentId, studentName, gradId,
        // subjectId.
        mRepository.getSubjectGradePushKnowledges(mStudentId,studentName,gradId,subjectId,getDataCallBack);
    }
}
