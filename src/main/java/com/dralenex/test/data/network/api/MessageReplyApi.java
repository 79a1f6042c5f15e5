/*
 * Sends a student's reply in a message room with a JSON POST to message/replyMessage. orgId and
 * userType are sent as request headers, while the room, sender, text and receiver details go into
 * the JSON body. The md5 header signs the room id followed by the student id. The result is the
 * data string, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 回复消息
 */
public class MessageReplyApi extends BaseApi {

    public MessageReplyApi(String roomId, String studentId, String content, String userName,
                           String receiverId, String receiverName, String orgId, String userType,
                           String receiverUserType) {
        super();
        url = ApiConstant.HOST + "message/replyMessage";
        // orgId and userType travel only as headers. HttpClient leaves out a header whose value is
        // null, so passing null simply drops it.
        headMap.put("orgId", orgId);
        headMap.put("userType", userType);
        // The digest covers roomId then studentId, so room "r1" and student "s2" sign "r1s2";
        // content and receiver fields are not signed.
        headMap.put("md5", getMD5(roomId + studentId));
        headMap.put("Content-Type", "application/json");
        // The fields are set one by one because the class has no constructor arguments; a field
        // left unset stays null in the request object.
        MessageReplyRequest request = new MessageReplyRequest();
        request.roomId = roomId;
        request.studentId = studentId;
        request.content = content;
        request.userName = userName;
        request.receiverId = receiverId;
        request.receiverName = receiverName;
        request.receiverUserType = receiverUserType;
        body = GsonImpl.GsonString(request);
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Has no constructor; MessageReplyApi fills its fields directly before they are serialized
     * into the body.
     */
    public static class MessageReplyRequest {
        //会话ID
        String roomId;
        //发送者(学生)id和姓名
        String studentId;
        String content;
        String userName;
        //接收者id和姓名
        String receiverId;
        String receiverName;
        //接收者类型, "1" 为老师
        String receiverUserType;
    }
}
