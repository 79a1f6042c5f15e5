/*
 * Loads a level ranking page by page for the current user's organisation and grade and feeds each
 * page to a LevelRankView. Each load call requests page beginIndex with count rows. A non-empty
 * result is appended to dataList and advances beginIndex, so successive calls walk forward through
 * the pages. Whether dataList already holds rows decides between full-screen progress, error and
 * empty states for the first page and toasts for later pages.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ExperienceRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.LevelRankImpl;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.LevelRankView;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelRankPresenter {
    LevelRankView levelRankView;

    public LevelRankPresenter(LevelRankView levelRankView) {
        this.levelRankView = levelRankView;
    }

    // 起始页码
    private int beginIndex = 1;
    //每页显示的条目数
    private int count = 20;
    /**
     * Every row received so far; its size tells the first page apart from load-more requests.
     */
    private ArrayList<LevelRank.RankInfo> dataList = new ArrayList<>();
    public void load() {
        // Only the first page shows the progress indicator, but both callbacks call hideProgress
        // and stopLoadMore whichever kind of request ran.
        if (dataList.size() == 0) {
            levelRankView.showProgress();
        }
        // orgId and gradeId are read from UserInfoUtil on each call, the third argument is an
        // empty string, and beginIndex and count are passed as decimal strings.
        LevelRankImpl mLevelRankImpl = new LevelRankImpl(MainThreadImpl.getInstance(), new ExperienceRepositoryImpl(), new PresenterCallBack<List<LevelRank.RankInfo>>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                levelRankView.hideProgress();
                levelRankView.stopLoadMore();
                // When errorMsg is empty, neither branch shows anything.
                if (dataList.size() == 0) {
                    if (!StringUtils.isEmpty(errorMsg)) {
                        levelRankView.showError(errorCode, errorMsg);
                    }
                } else {
                    if (!StringUtils.isEmpty(errorMsg)) {
                        levelRankView.showToast(errorMsg);
                    }
                }
            }

            @Override
            public void onSucceed(List<LevelRank.RankInfo> obj) {
                levelRankView.hideProgress();
                levelRankView.stopLoadMore();
                if (obj == null || obj == null || obj.size() == 0) {
                    // An empty page after earlier rows means the end was reached, so only a toast
                    // is shown; beginIndex does not advance, and the next load requests the same
                    // page again.
                    if (dataList.size() > 0) {
                        levelRankView.showToast("没有数据了");
                    } else {
                        levelRankView.showNodata();
                    }
                } else {
                    dataList.addAll(obj);
                    // Advances only after a non-empty page, for example from 1 to 2 once the first
                    // page of up to 20 rows arrives.
                    beginIndex++;
                    levelRankView.loadDataSuccess(obj);
                }
            }
        }, UserInfoUtil.instance().getOrgId(), UserInfoUtil.instance().getGradeId(), "", beginIndex + "", count + "");

        mLevelRankImpl.execute();
    }
}
