/*
 * Loads one page of error-collection entries for a student, filtered by subject, point and type,
 * and passes the list to the presenter callback. All seven query values arrive through the
 * constructor as strings and go unchanged to ErrorCollectRepository.getErrorCollects together with
 * a data callback. The list-shaped success and the error are posted to mMainThread for the
 * callback, while the single-object success only writes a log line.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.domain.repository.ErrorCollectRepository;

import java.util.List;

/**
 *  错题详情
 */
public class ErrorCollectListImpl extends AbstractInteractor {
    private ErrorCollectRepository mRepository;
    private String mStudentId;
    private String mSubjectId;
    private String mPointId;
    private String mType;
    private String mBeginIndex;
    private String mCount;

    /**
     * passportId is stored in mStudentId. beginIndex and count stay strings, so paging values such
     * as "0" and "20" are neither parsed nor range-checked here.
     */
    public ErrorCollectListImpl (MainThread mainThread,ErrorCollectRepository repository,PresenterCallBack<List<ErrorCollect>> callBack,
                                 String passportId,String subjectId, String pointId,String type,String beginIndex,String count) {
        super(mainThread,callBack);
        this.mRepository = repository;
        this.mStudentId =passportId;
        this.mSubjectId =subjectId;
        this.mPointId =pointId;
        this.mType = type;
        this.mBeginIndex = beginIndex;
        this.mCount = count;
    }


    @Override
    public void run() {
        GetDataCallBack<ErrorCollect> callBack = new GetDataCallBack<ErrorCollect>() {
            @Override
            public void onSuccess(ErrorCollect data) {
                Log.e("查询试题列表查询试题列表查询试题列表", "查询试题列表查询试题列表查询试题列表");
            }

            @Override
            public void onSuccess(final List<ErrorCollect> data) {
                Log.e("查询试题列表查询试222222", "查询试题列表查询试22222222");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(String errorStatus, String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus,msg);
                    }
                });
            }
        };
        // The argument order must match the repository method: student, subject, point, type,
        // begin index, count. Because every argument is a String, swapping two of them would still
        // compile but would send the wrong query.
        mRepository.getErrorCollects(mStudentId,mSubjectId,mPointId,mType, mBeginIndex,mCount,callBack);
    }
}
