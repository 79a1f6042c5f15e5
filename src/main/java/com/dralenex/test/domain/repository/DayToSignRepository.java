/*
 * Declares a void sign-in call by id whose callback is typed to deliver a DayToSign; it extends
 * the empty BaseRepository.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.DayToSign;

/**
 *签到
 */
public interface DayToSignRepository extends BaseRepository {
    void getDaytoSign(String id, GetDataCallBack<DayToSign> getDayToSignCallBack);
}
