/*
 * Uploads per-subject usage time for a passport and date. The constructor wraps passport, date,
 * platform and the SubjectInfo list in ReportSubjectUsedTimeAPiInfo, serializes it as the body,
 * and uses passportId+dateStr as the md5 input. The reply is handed back as the raw data string.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.subjectdb.SubjectInfo;

import java.util.List;

/**
* @Description:上传统计数据
*/
public class ReportSubjectUsedTimeApi extends BaseApi {

    public ReportSubjectUsedTimeApi(String passportId, String dateStr, String opPlatform,List<SubjectInfo> subjectInfos) {
        super();
        url = ApiConstant.HOST_URL + "userlog/usetime/reportSubjectUseTime";
        // The input order is passportId then dateStr. opPlatform and the SubjectInfo list are not
        // part of the md5 input.
        headMap.put("md5",getMD5(passportId+dateStr) );
        ReportSubjectUsedTimeAPiInfo info = new ReportSubjectUsedTimeAPiInfo(passportId,dateStr,opPlatform,subjectInfos);
        body = GsonImpl.GsonString(info);
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return data;
    }

    public static class ReportSubjectUsedTimeAPiInfo{
        /**
         * 用户id
         */
        private String passportId;
        /**
         * 日期
         */
        private String dateStr;
        /**
         * 操作平台
         */
        private String opPlatform;
        /**
         * 科目List
         */
        private List<SubjectInfo> subjects;

        /**
         * Stores subjects as the given list reference, not a copy; the outer constructor
         * serializes the holder right after building it.
         */
        public ReportSubjectUsedTimeAPiInfo(String passportId, String dateStr, String opPlatform, List<SubjectInfo> subjects) {
            this.passportId = passportId;
            this.dateStr = dateStr;
            this.opPlatform = opPlatform;
            this.subjects = subjects;
        }

        public String getPassportId() {
            return passportId;
        }

        public void setPassportId(String passportId) {
            this.passportId = passportId;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getOpPlatform() {
            return opPlatform;
        }

        public void setOpPlatform(String opPlatform) {
            this.opPlatform = opPlatform;
        }

        public List<SubjectInfo> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<SubjectInfo> subjects) {
            this.subjects = subjects;
        }
    }
}
