/*
 * Interactor that closes one pushed knowledge item, identified by the record id given at
 * construction. run calls the repository with that id and a callback. A String success or an error
 * is forwarded to the presenter by posting to the main thread. The list-success hook is empty, so
 * a list reply leaves the presenter waiting with no result.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.CloseSubjectGradePushKnowledgeItemRepository;

import java.util.List;

public class CloseSubjectGradePushKnowledgeItemImpl extends AbstractInteractor {
    private CloseSubjectGradePushKnowledgeItemRepository mRepository;
    /**
     * Record id captured once and sent on every run; it is not validated here.
     */
    String studentGradeKnowLedegPointRecordId;

    public CloseSubjectGradePushKnowledgeItemImpl(MainThread mainThread, CloseSubjectGradePushKnowledgeItemRepository closeSubjectGradePushKnowledgeItemRepository, String studentGradeKnowLedegPointRecordId, PresenterCallBack<String> presenterCallBack) {
        super(mainThread,presenterCallBack);
        this.mRepository = closeSubjectGradePushKnowledgeItemRepository;
        this.studentGradeKnowLedegPointRecordId = studentGradeKnowLedegPointRecordId;
    }

    @Override
    public void run() {
        mRepository.closeSubjectGradePushKnowledgeItem(studentGradeKnowLedegPointRecordId, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The presenter's success call is wrapped in a Runnable so it runs on the main
                // thread.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            // Ignored: only a single String counts as success for this request.
            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onError(String errorStatus, String msg) {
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
