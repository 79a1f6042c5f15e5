/*
 * Interactor that saves a question to a student's collection. It stores the student id, question
 * id, question result id and practice id, and passes all four with a callback to the repository in
 * run. A String success or an error is posted through the main thread to the presenter. A list
 * success is dropped by its empty hook.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ErrorCollectRepository;

import java.util.List;

/**
 * Description:收藏题干
 */
public class CollectQuestionImpl extends AbstractInteractor {
    private ErrorCollectRepository mRepository;
    /**
     * Two ids are package-private and two are private, but all four are set once in the
     * constructor and sent unchanged.
     */
    String studentId;
    String questionId;
    private String questionResultId;
    private String studentLessonPracticeId;

    public CollectQuestionImpl(MainThread mainThread, ErrorCollectRepository errorCollectRepository, String studentId, String questionId, String questionResultId, String studentLessonPracticeId, PresenterCallBack<String> presenterCallBack) {
        super(mainThread,presenterCallBack);
        this.mRepository = errorCollectRepository;
        this.studentId = studentId;
        this.questionId = questionId;
        this.questionResultId = questionResultId;
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    @Override
    public void run() {
        // Argument order follows the constructor: student, question, question result, then
        // practice id.
        mRepository.collectQuestion(studentId, questionId, questionResultId, studentLessonPracticeId, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            // Empty: a list reply never reaches the presenter.
            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onError(String errorStatus, String msg) {
                // Failure is forwarded with the repository's status and message, posted to the
                // main thread like the success path.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus,msg);
                    }
                });
            }
        });
    }
}
