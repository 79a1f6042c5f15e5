/*
 * Declares a void lookup of a lesson-plan download link by book, speech and app id, typed as
 * TeachingdownloadUrl.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingdownloadUrl;

/**
 * 描述:获取教案下载链接接口
 */
public interface TeachingDownloadUrlRepository {
    void getTeachingDownloadUrl(String bookId, String speechId, String appId, GetDataCallBack<TeachingdownloadUrl> getDataCallBack);
}
