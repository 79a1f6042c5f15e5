/*
 * Queries the unread message count through MessageNoReadCountImpl. loadData shows progress, builds
 * the interactor from the MainThreadImpl singleton, a new MessageRepositoryImpl, a callback and
 * four query strings, then calls execute. Each callback hides progress first, then shows the
 * error, a no-data state for a null result, or the MessageCount.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.MessageRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MessageNoReadCountImpl;
import com.dralenex.test.domain.model.MessageCount;
import com.dralenex.test.presentation.view.MessageServiceView;
import com.dralenex.test.threading.MainThreadImpl;

public class NoReadMessagePresenter {
    MessageServiceView baseView;

    public NoReadMessagePresenter(MessageServiceView baseView) {
        this.baseView = baseView;
    }


    // 查询未读消息数
    public void loadData(String receiverId, String readStatus, String orgId, String userType) {
        // Progress is shown on every call. Each callback outcome hides it again, so the show and
        // hide calls pair up.
        baseView.showProgress();
        MessageNoReadCountImpl messageNoReadCountImpl = new MessageNoReadCountImpl(MainThreadImpl.getInstance(), new MessageRepositoryImpl(),

                new PresenterCallBack<MessageCount>() {
                    @Override
                    public void onFailed(String status, String errors) {
                        baseView.hideProgress();
                        baseView.showError(status, errors);
                    }

                    @Override
                    public void onSucceed(MessageCount messageCount) {
                        baseView.hideProgress();
                        // Only null counts as no data; a MessageCount holding zero is still passed
                        // to loadDataSuccess.
                        if (messageCount == null){
                            baseView.showNodata();
                        }else{
                            baseView.loadDataSuccess(messageCount);
                        }

                    }
                }, receiverId, readStatus, orgId, userType

        );
        messageNoReadCountImpl.execute();
    }
}
