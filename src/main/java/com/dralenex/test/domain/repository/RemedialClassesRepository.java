/*
 * Declares a void remedial-class query by id that delivers RemedialClass; it extends the empty
 * BaseRepository.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.RemedialClass;

/**
 *补偿课接口
 */
public interface RemedialClassesRepository extends BaseRepository{

    void getRemedialClass(String id,GetDataCallBack<RemedialClass> getRemedialClassesCallBack);
}
