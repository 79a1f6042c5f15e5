/*
 * Submits a reply in a message room and reports the result to a MessageReplyCommitDataView.
 * commitReply passes the sender, content, receiver and organisation details to a MessageReplyImpl
 * interactor, followed by a callback, and starts it. Success and failure go to separate view
 * methods, and no progress indicator is shown or hidden.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.MessageRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MessageReplyImpl;
import com.dralenex.test.presentation.view.MessageReplyCommitDataView;
import com.dralenex.test.threading.MainThreadImpl;

public class MessageReplyPresenter {
    /**
     * Private and set once in the constructor; the callback reads it when the interactor reports
     * back.
     */
    private MessageReplyCommitDataView mMessageReplyCommitDataView;

    /**
     * 回复-实例化
     * @param messageReplyCommitDataView
     */
    public MessageReplyPresenter(MessageReplyCommitDataView messageReplyCommitDataView){
        this.mMessageReplyCommitDataView = messageReplyCommitDataView;
    }

    /**
     * Nine strings go to the interactor in parameter order with the callback last; the string
     * returned on success is not passed on to the view.
     */
    public void commitReply(String roomId, String studentId, String content, String userName,String receiverId, String receiverName, String orgId, String userType, String receiverUserType){
        MessageReplyImpl imp = new MessageReplyImpl(MainThreadImpl.getInstance(), new MessageRepositoryImpl(),
                roomId, studentId, content, userName,
                receiverId, receiverName, orgId, userType,
                receiverUserType, new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                mMessageReplyCommitDataView.commitReplyError(errorCode, errorMsg);
            }

            @Override
            public void onSucceed(String obj) {
                mMessageReplyCommitDataView.commitReplySuccess();
            }
        });
        imp.execute();
    }
}
