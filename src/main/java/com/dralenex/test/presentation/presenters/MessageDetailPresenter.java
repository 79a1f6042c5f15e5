/*
 * Loads the details of a message conversation into a MessageDetailView. loadData starts a
 * MessageDetailmpl interactor with the room, receiver, query type, organisation and user type. The
 * callback hides progress, then shows the error, an empty state for a null result, or the detail.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.MessageRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MessageDetailmpl;
import com.dralenex.test.domain.model.MessageDetail;
import com.dralenex.test.presentation.view.MessageDetailView;
import com.dralenex.test.threading.MainThreadImpl;

public class MessageDetailPresenter {

    MessageDetailView mMessageDetailView;

    public MessageDetailPresenter(MessageDetailView mMessageDetailView) {
        this.mMessageDetailView = mMessageDetailView;
    }

    /**
     * showProgress is not called here, yet both outcomes call hideProgress.
     */
    public void loadData(String roomId, String receiverId, String queryType, String orgId, String userType) {
        Log.e("大家好才是真的好", "大家好才是真的好");
        // The five strings go to the interactor in the same order as loadData's parameters, after
        // the callback.
        MessageDetailmpl messageReplyImpl = new MessageDetailmpl(MainThreadImpl.getInstance(), new MessageRepositoryImpl(), new PresenterCallBack<MessageDetail>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                mMessageDetailView.hideProgress();
                mMessageDetailView.showError(errorCode, errorMsg);
            }

            @Override
            public void onSucceed(MessageDetail obj) {
                mMessageDetailView.hideProgress();
                if (obj == null) {
                    mMessageDetailView.showNodata();
                } else {
                    mMessageDetailView.loadDataSuccess(obj);
                }

            }
        }, roomId, receiverId, queryType, orgId, userType);
        messageReplyImpl.execute();
    }
}
