/*
 * Paged contact list whose page fields have setters, so a caller can build or adjust a page. Each
 * contact item holds a room id, a member name and an Attach with teacher, class and subject names.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 联系人列表(分页)
 */
public class Relation {
    /**
     * Paging values are strings; parse them before comparing, e.g. page "2" of "5" means more
     * pages remain.
     */
    private String pageNo;
    private String pageSize;
    private String pageTotalCount;
    private String pageTotalPage;
    private List<RelationItem> relationList;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageTotalCount() {
        return pageTotalCount;
    }

    public void setPageTotalCount(String pageTotalCount) {
        this.pageTotalCount = pageTotalCount;
    }

    public String getPageTotalPage() {
        return pageTotalPage;
    }

    public void setPageTotalPage(String pageTotalPage) {
        this.pageTotalPage = pageTotalPage;
    }

    public List<RelationItem> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<RelationItem> relationList) {
        this.relationList = relationList;
    }

    /**
     * One contact: its room id links to the conversation, and the member name is the display
     * label.
     */
    public static class RelationItem {
        /**
         * Use this key to open the matching conversation.
         */
        private String roomId;
        private String memberName;
        private Attach attach;

        public String getRoomId() {
            return roomId;
        }

        public String getMemberName() {
            return memberName;
        }

        public Attach getAttach() {
            return attach;
        }
    }

    /**
     * Same fields as MessageTitle.Attach but a separate class, so instances cannot be used for
     * each other.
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
