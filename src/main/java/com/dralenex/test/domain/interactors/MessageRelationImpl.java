/*
 * Looks up a page of message relations for a member and passes the Relation result or error to the
 * presenter. Seven query strings, including a name keyword and paging values, are stored by the
 * constructor and forwarded unchanged to MessageRepository.getRelations along with a
 * GetDataCallBack built in run. Success and error are each posted through mMainThread before
 * mCallBack is called.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.Relation;
import com.dralenex.test.domain.repository.MessageRepository;

import java.util.List;

/**
 * 查询消息的关系
 */
public class MessageRelationImpl extends AbstractInteractor {


    private MessageRepository mRepository;

    private String memberId;

    private String memberNameKeyWord;

    private String tag;

    /**
     * Paging values are kept as Strings and passed through unparsed, so a non-numeric page size or
     * number is not caught here.
     */
    private String pageSize;

    private String pageNo;

    private String orgId;

    private String userType;


    /**
     * The seven strings arrive in the same order run later passes them to getRelations, so the two
     * stay aligned position by position.
     */
    public MessageRelationImpl(MainThread mainThread, MessageRepository repository
            , PresenterCallBack<Relation> callback, String memberId,String memberNameKeyWord
            , String tag,String pageSize, String pageNo, String orgId, String userType) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.memberId = memberId;
        this.memberNameKeyWord = memberNameKeyWord;
        this.tag = tag;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.orgId = orgId;
        this.userType = userType;
    }


    @Override
    public void run() {

        // Built first so it can be the final argument of getRelations.
        GetDataCallBack<Relation> callBack = new GetDataCallBack<Relation>() {
            @Override
            public void onSuccess(final Relation data) {
                Log.e("查询消息查询消息","查询消息查询消息查询消息查询消息");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside the posted Runnable, so the presenter is reached through
                        // mMainThread rather than from the repository's callback.
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<Relation> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both strings pass to the presenter unchanged.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Member id, keyword, tag, page size, page number, organisation and user type, in that
        // order.
        mRepository.getRelations(memberId, memberNameKeyWord, tag, pageSize, pageNo, orgId, userType, callBack);
    }

}
