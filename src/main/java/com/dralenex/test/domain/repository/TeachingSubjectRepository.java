/*
 * Declares the single asynchronous source of a TeachingSubject, which arrives through a
 * GetDataCallBack instead of a return value.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingSubject;

public interface TeachingSubjectRepository {
    void getTeachingSubject(GetDataCallBack<TeachingSubject> callBack);
}
