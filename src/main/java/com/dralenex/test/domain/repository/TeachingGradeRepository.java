/*
 * Declares a parameterless grade-list fetch that delivers TeachingGrade through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingGrade;

/**
 * 描述:获取年级接口
 */
public interface  TeachingGradeRepository {
    void getTeachingGrade(GetDataCallBack<TeachingGrade> getDataCallBack);
}
