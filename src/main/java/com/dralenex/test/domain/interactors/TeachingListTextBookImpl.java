/*
 * Requests one page of textbooks filtered by grade and subject and passes the list to the
 * presenter. The constructor stores the four filter and paging strings, and they are read only
 * when run() calls getTeachingListTextBook. List results are posted to onSucceed and errors to
 * onFailed through mMainThread, while a single-item result is only logged.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.domain.repository.TeachingListTextBookRepository;

import java.util.List;

/**
 * 描述：教学获取教材 Interactor的实现类
 */
public class TeachingListTextBookImpl extends AbstractInteractor {
    private TeachingListTextBookRepository mRepository;
    String gradeId;
    String subjectId;
    /**
     * Paging values stay strings and are passed through untouched, so any parsing or range
     * checking of page number and size is left to the repository.
     */
    String pageNo;
    String pageSize;

    public TeachingListTextBookImpl(MainThread mainThread,
                                    TeachingListTextBookRepository repository,
                                    PresenterCallBack<List<TeachingTextBook>> callBack, String gradeId, String subjectId, String pageNo, String pageSize) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override

    public void run() {
        GetDataCallBack<TeachingTextBook> callBack = new GetDataCallBack<TeachingTextBook>() {
            @Override
            public void onSuccess(TeachingTextBook data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<TeachingTextBook> data) {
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

        // Argument order is grade, subject, page number, page size, matching the constructor;
        // swapping two of these would still compile since all four are String.
        mRepository.getTeachingListTextBook(gradeId, subjectId, pageNo, pageSize, callBack);
    }
}
