/*
 * Receives a RankList, shows a toast text, and is told to stop loading more.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.RankList;

public interface RankListView extends BaseLoadDataView{
    void loadDataSuccess(RankList rankList);

    void showToast(String toast);

    void stopLoadMore();
}
