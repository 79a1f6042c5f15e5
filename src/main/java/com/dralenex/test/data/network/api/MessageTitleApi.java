/*
 * Builds the message-list request. The constructor sets the endpoint URL, puts orgId, userType and
 * an md5 value into headers, and serialises the remaining filters into body. parseJsonToObject
 * then maps the response data onto a MessageTitle.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 消息列表
 */
public class MessageTitleApi extends BaseApi {

    public MessageTitleApi(String tag, String memberId, String readStatus, String type, String app,
                           String roomType, String keyWord, String pageSize, String pageNo,
                           String orgId, String userType) {
        super();
        url = ApiConstant.HOST + "message/queryMessageList";
        // orgId and userType travel only as headers and are never copied into MessageTitleRequest.
        headMap.put("orgId", orgId);
        headMap.put("userType", userType);
        // The md5 header is derived from memberId alone, which is the same value sent in the body.
        headMap.put("md5", getMD5(memberId));
        headMap.put("Content-Type", "application/json");
        MessageTitleRequest request = new MessageTitleRequest();
        request.tag = tag;
        request.memberId = memberId;
        request.readStatus = readStatus;
        request.type = type;
        request.app = app;
        request.roomType = roomType;
        request.keyWord = keyWord;
        request.pageSize = pageSize;
        request.pageNo = pageNo;
        body = GsonImpl.GsonString(request);
    }

    /**
     * Returns null for empty data instead of handing it to GsonImpl; otherwise maps the data onto
     * MessageTitle.
     */
    @Override
    public MessageTitle parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, MessageTitle.class);
    }

    /**
     * Always returns null, so callers of this endpoint read a single object only.
     */
    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    public static class MessageTitleRequest {
        String tag;
        //会员id
        String memberId;
        //已读状态
        String readStatus;
        String type;
        String app;
        String roomType;
        //关键字
        String keyWord;
        //页大小
        String pageSize;
        //页号
        String pageNo;
    }
}
