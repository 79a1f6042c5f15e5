/*
 * Fetches a page of message titles and passes the MessageTitle result or error to the presenter.
 * The constructor stores eleven filter, paging and identity strings, and run forwards them
 * unchanged to MessageRepository.getMessageTitle together with a GetDataCallBack. That callback
 * posts a Runnable through mMainThread for both success and error, and the Runnable calls
 * mCallBack.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.domain.repository.MessageRepository;

import java.util.List;

/**
 * 获取消息标题列表
 */
public class MessageTitleImpl extends AbstractInteractor {


    private MessageRepository mRepository;

    /**
     * This and the ten fields below are passed to getMessageTitle in exactly their declaration
     * order.
     */
    private String tag;

    private String memberId;

    private String readStatus;

    private String type;

    private String app;

    private String roomType;

    private String keyWord;

    /**
     * Paging values stay Strings and are not parsed here, so a non-numeric value goes to the
     * repository as given.
     */
    private String pageSize;

    private String pageNo;

    private String orgId;

    private String userType;

    /**
     * Eleven strings follow the callback; their positions must stay in step with the
     * getMessageTitle call in run, because every argument is a String and a swap would still
     * compile.
     */
    public MessageTitleImpl(MainThread mainThread, MessageRepository repository
            , PresenterCallBack<MessageTitle> callback, String tag,String memberId
            , String readStatus, String type, String app, String roomType
            , String keyWord, String pageSize, String pageNo, String orgId, String userType) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.tag = tag;
        this.memberId = memberId;
        this.readStatus = readStatus;
        this.type = type;
        this.app = app;
        this.roomType = roomType;
        this.keyWord = keyWord;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.orgId = orgId;
        this.userType = userType;
    }

    @Override
    public void run() {

        // Built before the request so it can be the last argument to getMessageTitle.
        GetDataCallBack<MessageTitle> callBack = new GetDataCallBack<MessageTitle>() {
            @Override
            public void onSuccess(final MessageTitle data) {
                Log.e("查询消息查询消息","查询消息查询消息查询消息查询消息");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Called inside the posted Runnable, so the presenter is reached through
                        // mMainThread.
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<MessageTitle> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status and message reach the presenter unchanged.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // tag, memberId, readStatus, type, app, roomType, keyWord, pageSize, pageNo, orgId,
        // userType.
        mRepository.getMessageTitle(tag, memberId, readStatus, type, app, roomType, keyWord, pageSize, pageNo, orgId, userType, callBack);
    }

}
