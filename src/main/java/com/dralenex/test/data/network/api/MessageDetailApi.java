/*
 * Queries the message detail of one room. The constructor fills a MessageDetailRequest, serializes
 * it as the JSON body, and adds md5, orgId and userType headers alongside the url.
 * parseJsonToObject maps the response data onto a MessageDetail. All headers and the body are
 * fixed in the constructor, so each instance describes exactly one query.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MessageDetail;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class MessageDetailApi extends BaseApi {

    public MessageDetailApi(String roomId, String receiverId, String queryType, String orgId, String userType) {

        url = ApiConstant.HOST + "message/queryMessageDetail";
        MessageDetailRequest request = new MessageDetailRequest();
        request.setRoomId(roomId);
        request.setReceiverId(receiverId);
        // 发送者Id和接收者Id为同一值
        request.setSenderId(receiverId);
        request.setQueryType(queryType);
        headMap.put("Content-Type", "application/json");
        // The md5 input is roomId and receiverId joined with no separator. For example, roomId
        // "r1" and receiverId "u9" give getMD5("r1u9"). senderId and queryType do not change it.
        headMap.put("md5", getMD5(roomId + receiverId));
        // orgId and userType travel only as headers and never appear in the JSON body.
        headMap.put("orgId", orgId);
        headMap.put("userType", userType);
        body = GsonImpl.GsonString(request);
    }


    @Override
    public MessageDetail parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data becomes null, so callers must handle a missing MessageDetail.
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, MessageDetail.class);
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }




    /**
     * Gson writes these four field names as the JSON keys of the request body, so renaming a field
     * changes what the server receives.
     */
    public static class MessageDetailRequest {
        //会话ID
        private String roomId;
        //接收者ID
        private String receiverId;
        //发送者id
        private String senderId;
        //查询类型
        private String queryType;


        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getQueryType() {
            return queryType;
        }

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }
    }
}
