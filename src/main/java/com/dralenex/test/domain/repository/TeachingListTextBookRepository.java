/*
 * Declares a void prep-resource textbook query by app type, subject, grade and used status, typed
 * as TeachingTextBook.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingTextBook;

/**
 * 描述:备课资源接口
 */
public interface  TeachingListTextBookRepository {
    void getTeachingListTextBook(String appType, String subjectId, String grade, String usedStatus, GetDataCallBack<TeachingTextBook> getDataCallBack);
}
