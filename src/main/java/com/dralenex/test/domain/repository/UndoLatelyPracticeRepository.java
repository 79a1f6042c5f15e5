/*
 * Declares an asynchronous lookup keyed by a subject id, whose UndoLatelyPractice result arrives
 * through a GetDataCallBack.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.UndoLatelyPractice;

public interface UndoLatelyPracticeRepository {
    void getUndoLatePractice(String subjectId, GetDataCallBack<UndoLatelyPractice> callBack);
}
