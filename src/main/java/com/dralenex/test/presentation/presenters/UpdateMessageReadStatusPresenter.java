/*
 * Sends a read-status update for a message room and reports whether it worked to an
 * UpdateMessageStatusView. updateMessageReadStatus opens the view's dialog, builds an
 * UpdateMessageReadStatusImpl with the five string arguments and a callback, and executes it. Each
 * outcome closes the dialog before reporting, so the dialog is opened and closed once per call.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.MessageRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.UpdateMessageReadStatusImpl;
import com.dralenex.test.presentation.view.UpdateMessageStatusView;
import com.dralenex.test.threading.MainThreadImpl;

public class UpdateMessageReadStatusPresenter {

    private UpdateMessageStatusView mUpdateMessageStatusView;

    public UpdateMessageReadStatusPresenter(UpdateMessageStatusView updateMessageStatusView){
        mUpdateMessageStatusView = updateMessageStatusView;
    }

    /**
     * All five arguments go to the interactor unchanged in the order roomId, receiverId,
     * readStatus, orgId, userType; the presenter checks none of them.
     */
    public void updateMessageReadStatus(String roomId, String receiverId, String readStatus, String orgId,
                                        String userType){
        mUpdateMessageStatusView.startUpdateMessageStatusDialog();
        UpdateMessageReadStatusImpl interactor = new UpdateMessageReadStatusImpl(MainThreadImpl.getInstance(),
                new MessageRepositoryImpl(), roomId, receiverId, readStatus, orgId, userType, new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errorMsg, String errorCode) {
                mUpdateMessageStatusView.stopUpdateMessageStatusDialog();
                mUpdateMessageStatusView.updateMessageStatusError(errorMsg, errorCode);
            }

            @Override
            public void onSucceed(String data) {
                mUpdateMessageStatusView.stopUpdateMessageStatusDialog();
                mUpdateMessageStatusView.updateMessageStatusSuccess();
            }
        });
        interactor.execute();
    }

}
