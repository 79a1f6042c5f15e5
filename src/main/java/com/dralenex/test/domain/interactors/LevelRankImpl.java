/*
 * Loads a page of LevelRank.RankInfo entries for a merchant, grade and class from
 * ExperienceRepository.queryLevelRank. It passes the list to a
 * PresenterCallBack<List<LevelRank.RankInfo>>. The paging values beginIndex and count are Strings
 * and go to the repository unparsed. List success and error are each posted as Runnables through
 * the inherited mMainThread.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.domain.repository.ExperienceRepository;

import java.util.List;

public class LevelRankImpl extends AbstractInteractor {

    private ExperienceRepository mRepository;
    private String merchantId;
    private String gradeId;
    String classID ;
    /**
     * Held as text and never converted here, so a non-numeric value is not caught in this class.
     */
    String beginIndex;
    String count;

    public LevelRankImpl(MainThread mainThread, ExperienceRepository repository, PresenterCallBack<List<LevelRank.RankInfo>> callback,
     String merchantId,String gradeId, String classID,String beginIndex,String count) {
        super(mainThread, callback);
        // The callback is written to the inherited mCallBack field directly, as well as being
        // handed to super.
        this.mCallBack = callback;
        this.mRepository = repository;
       this.classID = classID;
        this.merchantId = merchantId;
        this.gradeId = gradeId;
        this.beginIndex = beginIndex;
        this.count= count;
    }


    @Override
    public void run() {
        GetDataCallBack<LevelRank.RankInfo> callBack = new GetDataCallBack<LevelRank.RankInfo>() {
            @Override
            public void onSuccess(final List<LevelRank.RankInfo> data) {

                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);

                    }
                });


            }

            @Override
            public void onSuccess(LevelRank.RankInfo data) {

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
        // Order must match the repository: merchantId, gradeId, classID, beginIndex, count.
        mRepository.queryLevelRank(merchantId, gradeId,classID,beginIndex,count,callBack);
    }
}
