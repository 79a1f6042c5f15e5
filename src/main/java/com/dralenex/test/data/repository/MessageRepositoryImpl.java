/*
 * Implements the message repository by turning each call's string arguments into a request object
 * for one message endpoint and handing the caller's callback straight to it. Every method builds a
 * new request per call and sends it with postBody, so nothing is cached or carried between calls.
 * Results and errors reach the caller only through that callback. Each request also carries the
 * orgId and userType pair.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.MessageDetailApi;
import com.dralenex.test.data.network.api.MessageReplyApi;
import com.dralenex.test.data.network.api.MessageTitleApi;
import com.dralenex.test.data.network.api.NoReadMessageApi;
import com.dralenex.test.data.network.api.RelationApi;
import com.dralenex.test.data.network.api.UpdateMessageReadStatusApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MessageCount;
import com.dralenex.test.domain.model.MessageDetail;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.domain.model.Relation;
import com.dralenex.test.domain.repository.MessageRepository;

public class MessageRepositoryImpl implements MessageRepository {
    BaseApi baseApi;

    @Override
    public void getNoReadMessage(String receiverId, String readStatus, String orgId, String userType, GetDataCallBack<MessageCount> callBack) {
        // The result arrives typed as MessageCount. readStatus is forwarded as a plain string,
        // with no checks here.
        BaseApi api = new NoReadMessageApi(receiverId, readStatus, orgId, userType);
        api.postBody(callBack);
    }

    @Override
    public void getMessageTitle(String tag, String memberId, String readStatus, String type, String app, String roomType, String keyWord, String pageSize, String pageNo, String orgId, String userType,GetDataCallBack<MessageTitle> callBack) {
        // The eleven arguments go into the request in the order received. pageSize and pageNo are
        // passed through as strings, with no parsing or range checks in this method.
        BaseApi api = new MessageTitleApi(tag, memberId, readStatus, type, app, roomType, keyWord, pageSize, pageNo, orgId, userType);
        api.postBody(callBack);
    }

    @Override
    public void getMessageDetails(String roomId, String receiverId, String queryType, String orgId, String userType, GetDataCallBack<MessageDetail> callBack) {
        BaseApi api = new MessageDetailApi(roomId, receiverId, queryType, orgId, userType);
        api.postBody(callBack);
    }

    @Override
    public void getMessageReply(String roomId, String studentId, String content, String userName, String receiverId, String receiverName, String orgId, String userType, String receiverUserType, GetDataCallBack callBack) {
        // This method and updateMessageReadStatus take a raw GetDataCallBack, so the type
        // delivered on success is not checked at compile time.
        BaseApi api = new MessageReplyApi(roomId, studentId, content, userName, receiverId, receiverName, orgId, userType, receiverUserType);
        api.postBody(callBack);
    }

    @Override
    public void updateMessageReadStatus(String roomId, String receiverId, String readStatus, String orgId, String userType, GetDataCallBack callBack) {
        BaseApi api = new UpdateMessageReadStatusApi(roomId, receiverId, readStatus, orgId, userType);
        api.postBody(callBack);
    }

    @Override
    public void getRelations(String memberId, String memberNameKeyWord, String tag, String pageSize, String pageNo, String orgId, String userType,GetDataCallBack<Relation> callBack) {
        // Paging works as in getMessageTitle, with pageSize and pageNo as unparsed strings, plus
        // memberNameKeyWord and tag.
        BaseApi api = new RelationApi(memberId, memberNameKeyWord, tag, pageSize, pageNo, orgId, userType);
        api.postBody(callBack);
    }
}
