/*
 * Checks for an app version update by posting the appCode through a VersionUpdateApi's postBody,
 * so the VersionUpdate result or error comes back only through the caller's callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.VersionUpdateApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.VersionUpdate;
import com.dralenex.test.domain.repository.VersionUpdateRepository;

public class VersionUpdateRepositoryImpl implements VersionUpdateRepository{
    @Override
    public void getVersionUpdate(String appCode, GetDataCallBack<VersionUpdate> getDataCallBack) {
        BaseApi api = new VersionUpdateApi(appCode);
        api.postBody(getDataCallBack);
    }
}
