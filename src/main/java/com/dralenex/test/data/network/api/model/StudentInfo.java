/*
 * Carries merchant, grade and class ids plus paging values for a ranking request; it is unrelated
 * to the greenDAO entity StudentInfo in storage.model.
 */
package com.dralenex.test.data.network.api.model;

/**
 * 等级排行榜的请求体
 */
public class StudentInfo {
    String merchantId;
    String gradeId;
    String classId;
    String pageNo;
    String pageSize;

    public StudentInfo(String merchantId, String gradeId, String classId, String pageNo, String pageSize) {
        this.merchantId = merchantId;
        this.gradeId = gradeId;
        this.classId = classId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
