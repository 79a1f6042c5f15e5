/*
 * Gets a student's UndoLatelyPractice records by building an UndoLatelyPracticeApi from the
 * student id and calling getList. The repository adds nothing of its own, so callers handle both
 * results and errors in the callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.UndoLatelyPracticeApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.UndoLatelyPractice;
import com.dralenex.test.domain.repository.UndoLatelyPracticeRepository;

public class UndoLatelyPracticeRepositoryImpl implements UndoLatelyPracticeRepository{

    @Override
    public void getUndoLatePractice(String studentId, GetDataCallBack<UndoLatelyPractice> getDataCallBack) {
        BaseApi baseApi = new UndoLatelyPracticeApi(studentId);
        baseApi.getList(getDataCallBack);
    }
}
