/*
 * Loads one page of a RankList for a lesson practice id and passes it to a presenter callback. The
 * constructor saves the practice id and the paging values beginIndex and count as strings. run()
 * hands these values to PaperRepository.getRankList together with a GetDataCallBack. A single
 * RankList or an error is then posted through mMainThread to mCallBack.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.List;

public class RankListImpl extends AbstractInteractor {


    private PaperRepository mRepository;
    private String mStudentLessonId;
    String studentLessonPracticeId;
    /**
     * beginIndex and count stay strings and are never parsed here. For example, "0" and "20" reach
     * getRankList unchanged, and any range checking is left to the repository.
     */
    String beginIndex;
    String count;

    public RankListImpl(MainThread mainThread, PaperRepository repository,
                        PresenterCallBack<RankList> callBack, String studentLessonPracticeId,
                        String beginIndex,String count) {
        super(mainThread, callBack);
        this.mCallBack=callBack;
        this.mRepository = repository;
        this.studentLessonPracticeId=studentLessonPracticeId;
        this.beginIndex=beginIndex;
        this.count = count;
    }

    @Override
    public void run() {
        GetDataCallBack<RankList> getDataCallBack = new GetDataCallBack<RankList>() {
            @Override
            public void onSuccess(RankList rankList) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(rankList);
                    }
                });
            }

            // A list of RankList objects is ignored, so no outcome reaches mCallBack.
            @Override
            public void onSuccess(List<RankList> rankLists) {

            }

            @Override
            public void onError(String code, String error) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, error);
                    }
                });
            }
        };
        // The page is requested with practice id, start and count, in that order.
        mRepository.getRankList(studentLessonPracticeId,beginIndex,count, getDataCallBack);
    }
}
