/*
 * Fetches the list of textbooks for a passport id, grade and subject from MyTextbookListRepository
 * and delivers it to a presenter. Unlike the single-value interactors, it forwards the list
 * overload of onSuccess, and its single-item overload only writes a log line. run creates the
 * adapter and calls getMyTextbookList. List results and errors are posted through mMainThread to
 * the PresenterCallBack<List<MyTextBook>> held by the superclass.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.domain.repository.MyTextbookListRepository;

import java.util.List;

public class MyTextbookImpl extends AbstractInteractor {

    private MyTextbookListRepository mRepository;
    String passportId;
    String gradeId;
    String subjectId;

    /**
     * The presenter callback comes before the three id strings, unlike the password interactors,
     * where it comes last.
     */
    public MyTextbookImpl(MainThread mainThread,
                          MyTextbookListRepository repository,
                          PresenterCallBack<List<MyTextBook>> callback,
                          String passportId,String gradeId,String subjectId) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.passportId = passportId;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
    }

    @Override
    public void run() {
        // The adapter is typed on MyTextBook, so the repository can report either one item or a
        // List of them. Only the List reaches the presenter.
        GetDataCallBack<MyTextBook> callBack = new GetDataCallBack<MyTextBook>() {
            @Override
            public void onSuccess(MyTextBook data) {
                // Logs a fixed message at error level and returns. The single item is not
                // forwarded, so the presenter gets no onSucceed for this path.
                Log.e("\u80a0\u80c3\u5fae\u5fae\u7eef\u95fb\u7eef\u95fb\u7eef\u95fb","\u80a0\u80c3\u5fae\u5fae\u7eef\u95fb\u7eef\u95fb\u7eef\u95fb");
            }

            @Override
            public void onSuccess(final List<MyTextBook> data) {
                // The list is final so the Runnable can capture it. It is passed on as the same
                // reference, so later changes made by the repository to that list would be visible
                // to the presenter.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Argument order is passport id, grade id, subject id, matching the constructor's stored
        // fields.
        mRepository.getMyTextbookList(passportId, gradeId, subjectId, callBack);
    }
}
