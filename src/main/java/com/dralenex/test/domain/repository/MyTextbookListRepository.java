/*
 * Declares a void textbook-list query filtered by student, subject and version, delivering
 * MyTextBook through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MyTextBook;

/**
 * 描述: 获取教材列表（筛选条件功能）
 */
public interface MyTextbookListRepository {

    void getMyTextbookList(String studentId, String subjectId, String versionId, GetDataCallBack<MyTextBook> getDataCallBack);

}
