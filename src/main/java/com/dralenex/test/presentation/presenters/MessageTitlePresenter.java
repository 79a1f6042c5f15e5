/*
 * Loads one page of message titles into a MessageView. loadData builds a MessageTitleImpl
 * interactor from the MainThreadImpl singleton, a new MessageRepositoryImpl, an anonymous callback
 * and eleven query strings, then starts it with execute. The result comes back through the
 * callback, which hides progress and then shows an error, a no-data state or the loaded
 * MessageTitle.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.MessageRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MessageTitleImpl;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.presentation.view.MessageView;
import com.dralenex.test.threading.MainThreadImpl;

public class MessageTitlePresenter {
    /**
     * The view that every callback reports to; it is set once in the constructor and is never
     * checked for null.
     */
    MessageView baseView;

    public MessageTitlePresenter(MessageView baseView) {
        this.baseView = baseView;
    }


    // 消息列表
    public void loadData(String tag, String memberId, String readStatus, String type, String app, String roomType, String keyWord, String pageSize, String pageNo, String orgId, String userType, final boolean isLoadMore) {
        // Only a first load shows the spinner. Both callbacks still call hideProgress, so on a
        // load-more page the view gets a hide without a show and must accept that.
        if (!isLoadMore) {
            baseView.showProgress();
        }

        // The eleven strings go to the interactor by position after the callback. They are all
        // String, so swapping two still compiles but sends values in the wrong slots.
        MessageTitleImpl messageTitle = new MessageTitleImpl(MainThreadImpl.getInstance(), new MessageRepositoryImpl(),

                new PresenterCallBack<MessageTitle>() {
                    @Override
                    public void onFailed(String status, String errors) {
                        Log.e("消息列表消息列表失败失败", "消息列表消息列表消息列表消息列表失败失败" + status + errors);
                        baseView.hideProgress();
                        baseView.showError(status, errors);
                    }

                    @Override
                    public void onSucceed(MessageTitle messageTitlelist) {
                        baseView.hideProgress();
                        // Only a null result counts as no data; a non-null MessageTitle goes to
                        // the view whatever it holds.
                        if (messageTitlelist == null) {
                            baseView.showNodata();
                        } else {
                            baseView.loadDataSuccess(messageTitlelist);
                        }
                    }
                }, tag, memberId, readStatus, type, app, roomType, keyWord, pageSize, pageNo, orgId, userType

        );

        messageTitle.execute();
    }

}
