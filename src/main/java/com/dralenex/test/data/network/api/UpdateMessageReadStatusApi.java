/*
 * Sends a read-status change for messages to message/updateMessageReadStatus. orgId and userType
 * travel as extra headers. roomId, receiverId and readStatus are serialized into the JSON body
 * through UpdateMessageReadStatusRequest and also concatenated, in that order, as the md5 input.
 * The reply's data string is returned as is, with empty data turned into null, and list parsing is
 * unused.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class UpdateMessageReadStatusApi extends BaseApi {
    public UpdateMessageReadStatusApi(String roomId, String receiverId, String readStatus, String orgId, String userType) {
        super();
        url = ApiConstant.HOST + "message/updateMessageReadStatus";
        // orgId and userType appear only as headers, not in the body or the md5 input.
        headMap.put("orgId", orgId);
        headMap.put("userType", userType);
        // For example, roomId "5", receiverId "9" and readStatus "1" give getMD5("591").
        headMap.put("md5", getMD5(roomId + receiverId + readStatus));
        headMap.put("Content-Type", "application/json");
        UpdateMessageReadStatusRequest mUpdateMessageReadStatusRequest = new UpdateMessageReadStatusRequest();
        mUpdateMessageReadStatusRequest.setRoomId(roomId);
        mUpdateMessageReadStatusRequest.setReceiverId(receiverId);
        mUpdateMessageReadStatusRequest.setReadStatus(readStatus);
        body = GsonImpl.GsonString(mUpdateMessageReadStatusRequest);
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Callers receive either null or a non-empty string, never an empty one.
        if(StringUtils.isEmpty(data)){
            data = null;
        }
        return data;
    }

    public static class UpdateMessageReadStatusRequest{
        private String roomId;
        private String receiverId;
        private String readStatus;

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

        public String getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }
    }
}
