/*
 * Declares a void query of today's reward task by id, delivered as TodayRewardJob.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TodayRewardJob;

/**
 *查询今日奖励任务 接口
 */
public interface QueryTodayRewardJobRepository {
    void queryTodayRewardJob(String id,GetDataCallBack<TodayRewardJob> getDataCallBack);
}
