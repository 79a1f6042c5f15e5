/*
 * Reports per-subject usage time for a passport on a given date and platform. All four values,
 * including the SubjectInfo list, go into one ReportSubjectUsedTimeApi, whose postBody sends them
 * and answers through a String callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ReportSubjectUsedTimeApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.UserLogRepository;
import com.dralenex.test.utils.subjectdb.SubjectInfo;

import java.util.List;

public class UserLogRepositoryImpl implements UserLogRepository{
    @Override
    public void reportSubjectUsedTime(String passportId
            , String dateStr
            , String opPlatform
            , List<SubjectInfo> subjectInfos
            , GetDataCallBack<String> getDataCallBack) {
        // dateStr and opPlatform are passed through exactly as given, so the caller decides their
        // format.
        BaseApi reportSubjectUsedTimeApi = new ReportSubjectUsedTimeApi(passportId,dateStr,opPlatform,subjectInfos);
        reportSubjectUsedTimeApi.postBody(getDataCallBack);
    }
}
