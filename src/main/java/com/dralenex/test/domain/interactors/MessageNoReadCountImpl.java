/*
 * Queries a message count for a receiver and hands the MessageCount result or error to the
 * presenter. The constructor stores the receiver id, read status, organisation id and user type;
 * run builds a GetDataCallBack and passes it with those four strings to
 * MessageRepository.getNoReadMessage. Both the success and error paths post a Runnable through
 * mMainThread, and that Runnable calls mCallBack.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.MessageCount;
import com.dralenex.test.domain.repository.MessageRepository;

import java.util.List;

/**
 * 获取未读消息数量
 */
public class MessageNoReadCountImpl extends AbstractInteractor {


    private MessageRepository mRepository;

    private String receiverId;

    /**
     * Passed as a String to the repository; no value is checked or converted here.
     */
    private String readStatus;

    private String orgId;

    private String userType;

    /**
     * Argument order here matches the order run later uses for getNoReadMessage: receiver, read
     * status, organisation, user type.
     */
    public MessageNoReadCountImpl(MainThread mainThread, MessageRepository repository
            , PresenterCallBack<MessageCount> callback, String receiverId, String readStatus,String orgId
            , String userType) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.receiverId = receiverId;
        this.readStatus = readStatus;
        this.orgId = orgId;
        this.userType = userType;
    }

    @Override
    public void run() {

        // Created before the request so it can be handed to getNoReadMessage as its last argument.
        GetDataCallBack<MessageCount> callBack = new GetDataCallBack<MessageCount>() {
            @Override
            public void onSuccess(final MessageCount data) {
                Log.e("查询消息查询消息","查询消息查询消息查询消息查询消息");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // data is final so the posted Runnable can capture it; the count object
                        // reaches the presenter unchanged.
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<MessageCount> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status and message are forwarded in the repository's order without any
                        // mapping.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        mRepository.getNoReadMessage(receiverId, readStatus, orgId, userType, callBack);
    }

}
