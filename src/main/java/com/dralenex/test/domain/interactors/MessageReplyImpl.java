/*
 * Sends a reply into a message room and relays the repository's String result or error to the
 * presenter. The constructor stores nine strings, covering the room, the sender and the receiver
 * with their names and user types, and the content; run passes them to
 * MessageRepository.getMessageReply with an anonymous GetDataCallBack. Each outcome is posted
 * through mMainThread, and the posted Runnable calls mCallBack.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.MessageRepository;

import java.util.List;

/**
 * 获取消息回复
 */
public class MessageReplyImpl extends AbstractInteractor {


    private MessageRepository mRepository;

    /**
     * Sender name and the receiver's name and user type; receiverUserType is kept apart from
     * userType, which describes the sender.
     */
    String userName, receiverName, receiverUserType;
    String userType;

    /**
     * Field declaration order differs from the call order in run, which follows the constructor
     * parameters instead.
     */
    String roomId;
    String content;
    String studentId;
    String receiverId;
    String orgId;

    /**
     * Unlike most interactors in this package, the callback is the last parameter; the nine
     * strings before it are in the order getMessageReply expects.
     */
    public MessageReplyImpl(MainThread mainThread, MessageRepository repository
            , String roomId, String studentId, String content, String userName, String receiverId
            , String receiverName, String orgId, String userType, String receiverUserType, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.studentId = studentId;
        this.roomId = roomId;
        this.content = content;
        this.userName = userName;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.orgId = orgId;
        this.userType = userType;
        this.receiverUserType = receiverUserType;

    }

    @Override
    public void run() {


        // No field is checked, so empty content or a null id reaches the repository as given.
        mRepository.getMessageReply(roomId, studentId, content, userName, receiverId, receiverName, orgId,
                userType, receiverUserType, new GetDataCallBack<String>() {
                    @Override
                    public void onSuccess(final String data) {
                        mMainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // data is final so the Runnable can capture it; the presenter
                                // receives the repository's String unchanged.
                                mCallBack.onSucceed(data);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(List data) {

                    }

                    @Override
                    public void onError(final String errorStatus, final String msg) {
                        mMainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // errorStatus and msg are forwarded in the order the repository
                                // reports them.
                                mCallBack.onFailed(errorStatus, msg);
                            }
                        });
                    }
                });
    }

}
