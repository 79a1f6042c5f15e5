/*
 * Declares one void check, by student id, for unclaimed rewards, answered through an untyped
 * callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 *存在未领取奖励审核 接口
 */
public interface ExistNotObtainRewardRepository {
    void existNotObtainReward(String studentId,GetDataCallBack getDataCallBack);
}
