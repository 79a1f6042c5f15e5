/*
 * Uploads per-module usage time for one passport and date. Module entries can be built from stored
 * ReportModuleUseTimeDB rows through convetTo. The constructor wraps them, with passport, date and
 * platform, in ReportModuleUseTimeRequest and sends that as the JSON body. The md5 header covers
 * passportId+dateStr only, so the module list does not affect it, and the reply is returned as the
 * raw data string, or null when empty.
 */
package com.dralenex.test.data.network.api;

import android.util.Log;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.data.storage.model.ReportModuleUseTimeDB;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
* @Description:上传模块使用时长
*/
public class ReportModuleUseTimeApi extends BaseApi {

    public ReportModuleUseTimeApi(String passportId, String dateStr, String opPlatform,List<ReportModuleUseTimeApi.Module> moduleList) {
        super();
        url = ApiConstant.HOST_URL + "userlog/usetime/reportModuleUseTime";

        ReportModuleUseTimeRequest  request = new ReportModuleUseTimeRequest();
        request.setPassportId(passportId);
        request.setDateStr(dateStr);
        request.setOpPlatform(opPlatform);
        request.setModules(moduleList);

        headMap.put("Content-Type","application/json");
        // The md5 input is passportId followed by dateStr, e.g. "p1" and "d7" give "p1d7"; a null
        // part adds the text "null".
        headMap.put("md5",getMD5(passportId+dateStr) );

        body = GsonImpl.GsonString(request);
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : data;
    }

    /**
     * 模块及其使用时长
     */
    public static class Module {
        /**
         * 模块名称
         */
        private String name;
        /**
         * 模块使用时长
         */
        private  int usetime;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUsetime() {
            return usetime;
        }

        public void setUsetime(int usetime) {
            this.usetime = usetime;
        }

        /**
         * Copies one stored row into a Module. The stored usetime is turned into text and parsed
         * back as an int. A value that is not a plain int literal, such as one above 2147483647 or
         * one with a decimal point, therefore throws NumberFormatException.
         */
        public static ReportModuleUseTimeApi.Module convetTo(ReportModuleUseTimeDB reportModuleUseTimeDB) {
            ReportModuleUseTimeApi.Module module = new ReportModuleUseTimeApi.Module();

            module.setUsetime(Integer.parseInt(reportModuleUseTimeDB.getUsetime()+""));
            module.setName(reportModuleUseTimeDB.getModuleName());
            Log.e("STATISTICSTAG", "转换上传的请求参数:" + module.getName() + " time:" + module.getUsetime());
            return module;

        }
    }

    /**
     * Holder serialized as the body in the outer constructor. Its field names are the JSON keys
     * under Gson's default naming, and each module's usetime goes out as a JSON number.
     */
    public static class ReportModuleUseTimeRequest{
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
         * 模块List
         */
        private List<ReportModuleUseTimeApi.Module> modules;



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

        public List<ReportModuleUseTimeApi.Module> getModules() {
            return modules;
        }

        public void setModules(List<ReportModuleUseTimeApi.Module> modules) {
            this.modules = modules;
        }
    }
}
