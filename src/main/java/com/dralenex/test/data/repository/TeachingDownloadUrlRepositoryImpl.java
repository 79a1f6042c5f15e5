/*
 * Asks for a textbook's download URL by passing passportId, textbookId and studentName to a
 * TeachingDownloadUrlApi and calling get, so the TeachingdownloadUrl result or error arrives only
 * through the caller's callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.TeachingDownloadUrlApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingdownloadUrl;
import com.dralenex.test.domain.repository.TeachingDownloadUrlRepository;

public class TeachingDownloadUrlRepositoryImpl implements TeachingDownloadUrlRepository {
    @Override
    public void getTeachingDownloadUrl(String passportId, String textbookId, String studentName, GetDataCallBack<TeachingdownloadUrl> getDataCallBack) {
        BaseApi baseApi = new TeachingDownloadUrlApi(passportId,textbookId,studentName);
        baseApi.get(getDataCallBack);

    }
}
