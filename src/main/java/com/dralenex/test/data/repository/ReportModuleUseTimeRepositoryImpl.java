/*
 * Reports module usage time for one passport on one date and platform, posting the list of module
 * entries in a single request. The list is handed to the request as given, and the caller's
 * callback receives the outcome.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ReportModuleUseTimeApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ReportModuleUseTimeRepository;

import java.util.List;

public class ReportModuleUseTimeRepositoryImpl implements ReportModuleUseTimeRepository {

    BaseApi baseApi;
    @Override
    public void reportModuleUseTime(String passportId, String dateStr, String opPlatform, List<ReportModuleUseTimeApi.Module> moduleList, GetDataCallBack callBack) {
        BaseApi api = new ReportModuleUseTimeApi(passportId, dateStr, opPlatform, moduleList);
        api.postBody(callBack);
    }
}
