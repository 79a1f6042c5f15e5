/*
 * Asks for one receiver's message count filtered by read status. The constructor logs both inputs,
 * serializes a NoReadMessageRequest into body, and sets the md5, orgId and userType headers
 * together with the url. parseJsonToObject maps the response data onto a single MessageCount.
 */
package com.dralenex.test.data.network.api;

import android.util.Log;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MessageCount;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class NoReadMessageApi extends BaseApi {

    public NoReadMessageApi(String receiverId, String readStatus , String orgId, String userType) {

        url = ApiConstant.HOST + "message/queryMessageCountByReadStatus";
        NoReadMessageRequest request = new NoReadMessageRequest();
        // Each time a request is built, receiverId and readStatus are written to the log at error
        // level through Log.e.
        Log.e("接受参数:","receiverId:"+receiverId+"  readStatus:"+readStatus);
        request.setReceiverId(receiverId);
        request.setReadStatus(readStatus);
        headMap.put("Content-Type", "application/json");
        // The md5 input is receiverId followed by readStatus. For example, "u9" and "0" give
        // getMD5("u90"). orgId and userType are sent only as headers.
        headMap.put("md5", getMD5(receiverId+readStatus));
        headMap.put("orgId", orgId);
        headMap.put("userType", userType);
        body = GsonImpl.GsonString(request);
    }


    @Override
    public MessageCount parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Returns one MessageCount, or null when data is empty.
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, MessageCount.class);
    }


    @Override
    public List<MessageCount> parseJsonToList(Response response) throws Exception {
        return null;
    }


    public static class NoReadMessageRequest {
        /** 接收人ID*/
        private String receiverId;

        /** 阅读状态*/
        private String readStatus;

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
