/*
 * One conversation with its room, title, teacher and class details, and the message list. Every
 * field is read through getters only. The nested Attach differs from the one in MessageTitle: it
 * carries teacher and class ids and has no subject name.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 会话详情
 */
public class MessageDetail {
    private String roomId;
    private String roomType;
    private String title;
    /**
     * Null-check before use, since no method here assigns it.
     */
    private Attach attach;
    /**
     * Messages in the order received; this class does not sort them.
     */
    private List<Message> messages;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getTitle() {
        return title;
    }

    public Attach getAttach() {
        return attach;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public static class Attach {
        /**
         * The ids here let the caller tell one teacher or class from another.
         */
        private String teacherId;
        private String teacherName;
        private String clazzId;
        private String clazzName;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getClazzId() {
            return clazzId;
        }

        public String getClazzName() {
            return clazzName;
        }
    }

    public static class Message {
        private String senderId;
        private String senderName;
        private String content;
        /**
         * A string; parse it before sorting messages by time.
         */
        private String senderTime;

        public String getSenderId() {
            return senderId;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getContent() {
            return content;
        }

        public String getSenderTime() {
            return senderTime;
        }
    }
}
