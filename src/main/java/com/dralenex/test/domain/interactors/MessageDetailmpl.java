/*
 * Loads the details of one message conversation and passes the MessageDetail result or the error
 * to the presenter. Five query strings given to the constructor are forwarded unchanged to
 * MessageRepository.getMessageDetails together with a GetDataCallBack built in run. That callback
 * posts a Runnable through mMainThread for success and for error, and the Runnable calls
 * mCallBack.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.MessageDetail;
import com.dralenex.test.domain.repository.MessageRepository;

import java.util.List;

/**
 * 获取消息详情
 */
public class MessageDetailmpl extends AbstractInteractor {


    private MessageRepository mRepository;

    /**
     * Together with the four fields below, passed to getMessageDetails in declaration order.
     */
    private String roomId;

    private String receiverId;

    private String queryType;

    private String orgId;

    private String userType;

    /**
     * Only stores the five strings; none is checked, so validation is left to the repository or
     * the caller.
     */
    public MessageDetailmpl(MainThread mainThread, MessageRepository repository
            , PresenterCallBack<MessageDetail> callback,String roomId,String receiverId
            , String queryType, String orgId, String userType) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.roomId = roomId;
        this.receiverId = receiverId;
        this.queryType = queryType;
        this.orgId = orgId;
        this.userType = userType;
    }

    @Override
    public void run() {

        // Built before the request so it can be the last argument to getMessageDetails.
        GetDataCallBack<MessageDetail> callBack = new GetDataCallBack<MessageDetail>() {
            @Override
            public void onSuccess(final MessageDetail data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Invoked inside the posted Runnable, so the presenter is reached through
                        // mMainThread.
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<MessageDetail> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // errorStatus and msg are final so the Runnable can capture them; they
                        // pass through unchanged.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        mRepository.getMessageDetails(roomId, receiverId, queryType, orgId, userType, callBack);
    }

}
