/*
 * Sends a change of a message's read status to the repository and reports the string reply. The
 * constructor stores five strings, and run() passes them in the same order to
 * updateMessageReadStatus together with a GetDataCallBack. A single string success is posted to
 * onSucceed and an error to onFailed through mMainThread. The list overload does nothing.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.MessageRepository;

import java.util.List;

/**
 * <p>Description:修改信息已读状态接口的业务逻辑实现类
 */

public class UpdateMessageReadStatusImpl extends AbstractInteractor {

    private MessageRepository mRepository;
    String roomId;
    String receiverId;
    String readStatus;
    String orgId;
    String userType;

    /**
     * All five values are plain strings in roomId, receiverId, readStatus, orgId, userType order;
     * the compiler cannot catch a transposed pair, so callers and run() must both keep this order.
     */
    public UpdateMessageReadStatusImpl(MainThread mainThread, MessageRepository repository, String roomId, String receiverId, String readStatus, String orgId, String userType, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);

        this.mRepository = repository;
        this.roomId = roomId;
        this.receiverId = receiverId;
        this.readStatus = readStatus;
        this.orgId = orgId;
        this.userType = userType;


    }


    @Override
    public void run() {
        GetDataCallBack<String> dataCallBack = new GetDataCallBack<String>() {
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
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };

        mRepository.updateMessageReadStatus(roomId, receiverId, readStatus, orgId, userType, dataCallBack);

    }
}
