/*
 * Declares one void reward-claim call by id with an untyped callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 *领取奖励
 */
public interface ObtainRewardRepository {

    void obtainRewardRepository(String id,GetDataCallBack getDataCallBack);
}
