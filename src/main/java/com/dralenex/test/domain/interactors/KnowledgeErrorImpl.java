/*
 * Sends a report of an error in a question, with its questionId and free-text content, through
 * KnowledgeRepository.errorQuestion. The String reply is then passed to a
 * PresenterCallBack<String>. run turns the repository's single-String success, or its error, into
 * a Runnable posted via the inherited mMainThread.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.KnowledgeRepository;

import java.util.List;

public class KnowledgeErrorImpl extends AbstractInteractor{

    private KnowledgeRepository mRepository;
    String questionId;
    String content;

    public KnowledgeErrorImpl(MainThread mainThread, KnowledgeRepository repository, PresenterCallBack<String> callBack, String questionId, String content) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.questionId = questionId;
        this.content = content;
    }

    @Override
    public void run() {

        GetDataCallBack<String> callBack = new GetDataCallBack<String>() {
            // The reply String is forwarded as it arrives; this code does not inspect its content.
            @Override
            public void onSuccess(final String data) {

                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {

                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus,msg);
                    }
                });
            }
        };
        // content is sent as stored; it is not trimmed or checked for empty text here.
        mRepository.errorQuestion(questionId,content,callBack);
    }
}
