/*
 * Pages through a ranking list for one student lesson practice, requesting 20 entries at a time
 * and collecting the pages in dataList. loadData(String) records the practice id and shows
 * progress, and loadMore reuses that id. Both go through the private loadData, which sends
 * beginIndex and count as strings. On success it appends the page and advances beginIndex by the
 * number of entries received. Errors and empty pages are handled differently depending on whether
 * any entries are already held.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.PaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.RankListImpl;
import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.presentation.view.RankListView;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RankListPresenter {
    /**
     * Offset of the next page. Starting from 0, after pages of 20 and 7 entries it is 27.
     */
    private int beginIndex;
    List<RankList.Rank> dataList;
    private int count;
    RankListView view;

    public RankListPresenter(RankListView baseView) {
        this.dataList = new ArrayList<>();
        count = 20;
        view = baseView;
    }

    String studentLessonPracticeId;

    /**
     * Must follow loadData(String), which sets the practice id sent with each request.
     */
    public void loadMore() {
        loadData();
    }

    public void loadData(String studentLessonPracticeId) {
        this.studentLessonPracticeId = studentLessonPracticeId;
        view.showProgress();
        loadData();
    }

    private void loadData() {
        RankListImpl imp = new RankListImpl(
                MainThreadImpl.getInstance(),
                new PaperRepositoryImpl(),
                new PresenterCallBack<RankList>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        view.hideProgress();
                        view.stopLoadMore();
                        // While no entries are held, a failure with a message goes to showError.
                        // Once entries are held, the message becomes a toast instead. A failure
                        // with an empty message shows nothing in either case.
                        if (dataList.size() == 0) {
                            if (!StringUtils.isEmpty(msg)) {
                                view.showError(errors, msg);
                            }
                        } else {
                            if (!StringUtils.isEmpty(msg)) {
                                view.showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onSucceed(RankList obj) {
                        view.hideProgress();
                        view.stopLoadMore();
                        if (obj == null || obj.getRanksDataList() == null || obj.getRanksDataList().size() == 0) {
                            // An empty page after earlier pages shows the "no more data" toast;
                            // with nothing loaded yet it shows the no-data view.
                            if (dataList.size() > 0) {
                                view.showToast("没有数据了");
                            } else {
                                view.showNodata();
                            }
                        } else {
                            dataList.addAll(obj.getRanksDataList());
                            beginIndex += obj.getRanksDataList().size();
                            //加载成功
                            view.loadDataSuccess(obj);
                        }
                    }
                }, studentLessonPracticeId, String.valueOf(beginIndex), String.valueOf(count));
        imp.execute();
    }

}
