/*
 * Paged list of conversations. Each entry holds its room id, type, latest content, send time,
 * unread count, reply flag and an Attach with teacher, class and subject names. The entry's room
 * id is the key that links it to its conversation detail.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 消息列表(分页)
 */
public class MessageTitle {
    /**
     * Total item count and total page count, both as strings.
     */
    private String pageTotalCount;
    private String pageTotalPage;
    private List<Message> messageList;

    public String getPageTotalCount() {
        return pageTotalCount;
    }

    public String getPageTotalPage() {
        return pageTotalPage;
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    /**
     * 一个会话: roomType 为 "1" 是通知, 其他为聊天
     */
    public static class Message {
        private String roomId;
        private String roomType;
        private String title;
        /**
         * Latest content shown in the list for this conversation.
         */
        private String content;
        /**
         * yyyy-MM-dd HH:mm
         */
        private String sendTime;
        /**
         * Unread count as a string; parse it before checking whether it is above zero.
         */
        private String unReadCount;
        /**
         * "true" 时可以回复
         */
        private String isReply;
        private Attach attach;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getUnReadCount() {
            return unReadCount;
        }

        public String getIsReply() {
            return isReply;
        }

        public Attach getAttach() {
            return attach;
        }
    }

    /**
     * Separate from MessageDetail.Attach: this one has a subject name but no ids.
     */
    public static class Attach {
        private String teacherName;
        private String clazzName;
        private String subjectName;

        public String getTeacherName() {
            return teacherName;
        }

        public String getClazzName() {
            return clazzName;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
