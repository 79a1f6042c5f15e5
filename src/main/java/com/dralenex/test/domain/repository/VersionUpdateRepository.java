/*
 * Declares a lookup of VersionUpdate data for a given product string, answered asynchronously
 * through a GetDataCallBack.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.VersionUpdate;

public interface VersionUpdateRepository {
    void getVersionUpdate(String product, GetDataCallBack<VersionUpdate> callBack);
}
