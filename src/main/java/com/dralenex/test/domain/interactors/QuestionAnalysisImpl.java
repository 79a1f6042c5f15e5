/*
 * Requests a QueryQuestionInfo for one question within one student's result, using
 * PaperRepository.ayalysisQuestion, and delivers it to a presenter callback. The constructor
 * stores the student id, question id and question result id. run() passes all three, plus a new
 * GetDataCallBack, to the repository. Single-object results and errors are posted through
 * mMainThread before mCallBack is called.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.List;

public class QuestionAnalysisImpl extends AbstractInteractor {

    private PaperRepository mRepository;
    private String mQUestionId;
    private String studentId;
    /**
     * The constructor takes studentId, QUestionId and questionResultId in that order. run() passes
     * them on in that same order.
     */
    private String questionResultId;

    public QuestionAnalysisImpl(MainThread mainThread, PaperRepository repository,
                                   PresenterCallBack<QueryQuestionInfo> callBack, String studentId, String QUestionId, String questionResultId) {
        super(mainThread, callBack);
        mRepository = repository;
        mQUestionId = QUestionId;
        this.studentId = studentId;
        this.questionResultId=questionResultId;
    }

    @Override
    public void run() {
        GetDataCallBack<QueryQuestionInfo> getDataCallBack = new GetDataCallBack<QueryQuestionInfo>() {
            @Override
            public void onSuccess(QueryQuestionInfo result) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(result);
                    }
                });
            }

            // A list result posts nothing, so the presenter sees no success or failure for that
            // call.
            @Override
            public void onSuccess(List<QueryQuestionInfo> result) {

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
        // All three ids go to the repository exactly as given, with no checks for null or empty
        // values here.
        mRepository.ayalysisQuestion(studentId,mQUestionId,questionResultId, getDataCallBack);
    }
}
