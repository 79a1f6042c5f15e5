/*
 * Receives LevelRank.RankInfo entries, shows a toast text, and is told when loading more should
 * stop.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.LevelRank;

import java.util.List;

public interface LevelRankView extends BaseLoadDataView {
    void loadDataSuccess(List<LevelRank.RankInfo> levelRankList);

    void showToast(String toast);

    void stopLoadMore();
}
