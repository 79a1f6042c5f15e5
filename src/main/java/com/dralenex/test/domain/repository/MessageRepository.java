package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MessageCount;
import com.dralenex.test.domain.model.MessageDetail;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.domain.model.Relation;

/**
 * 描述: 获取教务通知，作业通知，成绩通知
 */
public interface MessageRepository {
    // 查询消息列表
    public abstract void getMessageTitle(String inSchoolStatus, String gradeId, String lastId, String lastTime, String schoolId, String sex,
                                         String messageType, String userId, String userType, String page, String pageSize, GetDataCallBack<MessageTitle> callBack);

    // 查询未读信息
    public abstract void getNoReadMessage(String lastId, String messageType, String month, String userId, GetDataCallBack<MessageCount> callBack);

    // 查询消息详情
    public abstract void getMessageDetails(String date, String lastId, String messageId, String messageType, String userId, GetDataCallBack<MessageDetail> callBack);

    // 请求服务器修改消息阅读状态
    public abstract void updateMessageReadStatus(String lastId, String messageId, String operateMan, String type, String userId, GetDataCallBack callBack);

    // 查询关联人
    public abstract void getRelations(String checksum, String lastId, String messageType, String needParent, String phone, String status, String userId, GetDataCallBack<Relation> callBack);

    // 发送消息
    public abstract void getMessageReply(String checksum, String objId, String lastId, String objName, String objType, String message, String messageType, String title, String userId, GetDataCallBack callBack);

}
