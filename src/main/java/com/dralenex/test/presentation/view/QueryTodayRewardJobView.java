/*
 * Delivers a TodayRewardJob on success or an error code and message on failure, beside the
 * load-data callbacks.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TodayRewardJob;

public interface QueryTodayRewardJobView extends BaseLoadDataView {

    void queryTodayRewardJobSuccess(TodayRewardJob todayRewardJob);

    void queryTodayRewardJobFailure(String errorCode, String errorMessage);

}
