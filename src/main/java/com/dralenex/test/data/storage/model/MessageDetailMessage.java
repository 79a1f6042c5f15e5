package com.dralenex.test.data.storage.model;

import android.support.annotation.NonNull;

import com.dralenex.test.domain.model.MessageDetail;
import com.dralenex.test.presentation.util.UserInfoUtil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

@Entity
public class MessageDetailMessage {

    private String roomId;
    private String title;
    private String roomType;

    private String clazzId;

    private String clazzName;

    private String teacherId;

    private String teacherName;

    private String content;

    @NonNull
    private Date senderTime;
    private String senderId;
    private String senderName;

    @Id(autoincrement = true)
    private Long id;

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getSenderTime() {
        return senderTime;
    }

    public void setSenderTime(Date senderTime) {
        this.senderTime = senderTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 1651786530)
    public MessageDetailMessage(String roomId, String title, String roomType,
            String clazzId, String clazzName, String teacherId, String teacherName,
            String content, @NonNull Date senderTime, String senderId,
            String senderName, Long id) {
        this.roomId = roomId;
        this.title = title;
        this.roomType = roomType;
        this.clazzId = clazzId;
        this.clazzName = clazzName;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.content = content;
        this.senderTime = senderTime;
        this.senderId = senderId;
        this.senderName = senderName;
        this.id = id;
    }

    @Generated(hash = 1297567919)
    public MessageDetailMessage() {
    }

    public static MessageDetailMessage convertTo(String inputTextMessage, MessageDetail messageDetail) {
        MessageDetailMessage messageDetailMessage = new MessageDetailMessage();
        messageDetailMessage.setSenderId(UserInfoUtil.instance().getStudentId());
        messageDetailMessage.setSenderName(UserInfoUtil.instance().getUserName());
        messageDetailMessage.setSenderTime(new Date(System.currentTimeMillis()));
        messageDetailMessage.setTeacherName(messageDetail.getAttach().getTeacherName());
        messageDetailMessage.setTeacherId(messageDetail.getAttach().getTeacherId());
        messageDetailMessage.setRoomId(messageDetail.getRoomId());
        messageDetailMessage.setContent(inputTextMessage);
        messageDetailMessage.setClazzId(messageDetail.getAttach().getClazzId());
        messageDetailMessage.setClazzName(messageDetail.getAttach().getClazzName());
        messageDetailMessage.setTitle(messageDetail.getTitle());
        messageDetailMessage.setRoomType(messageDetail.getRoomType());
        return messageDetailMessage;
    }

    public static MessageDetailMessage convertToBySelf(String inputTextMessage, MessageDetailMessage messageDetail) {
        MessageDetailMessage messageDetailMessage = new MessageDetailMessage();
        messageDetailMessage.setSenderId(UserInfoUtil.instance().getStudentId());
        messageDetailMessage.setSenderName(UserInfoUtil.instance().getUserName());
        messageDetailMessage.setSenderTime(new Date(System.currentTimeMillis()));
        messageDetailMessage.setTeacherName(messageDetail.getTeacherName());
        messageDetailMessage.setTeacherId(messageDetail.getTeacherId());
        messageDetailMessage.setRoomId(messageDetail.getRoomId());
        messageDetailMessage.setContent(inputTextMessage);
        messageDetailMessage.setClazzId(messageDetail.getClazzId());
        messageDetailMessage.setClazzName(messageDetail.getClazzName());
        messageDetailMessage.setTitle(messageDetail.getTitle());
        messageDetailMessage.setRoomType(messageDetail.getRoomType());
        return messageDetailMessage;
    }
}
