/*
 * Builds the app-version check request: the URL is fixed, the JSON body is a VersionUpdateRequest
 * with a preset channel and app type, and the reply's data is parsed into a VersionUpdate.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.VersionUpdate;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 获取版本更新
 */
public class VersionUpdateApi extends BaseApi {

    /**
     * The argument is used only to compute the md5 header; it does not appear in the body.
     */
    public VersionUpdateApi(String versionUpdatesumarry) {
        super();
        // versionUpdateUrl is a static constant built from ApiConstant.HOST_URL, not
        // ApiConstant.HOST as the mobile checks use.
        url = versionUpdateUrl;
        VersionUpdateRequest request = new VersionUpdateRequest();
        request.setChannel("yingyongbao");
        request.setAppType("1");
        // The body is the request object serialized by GsonImpl.GsonString, so it carries the two
        // values set just above.
        body = GsonImpl.GsonString(request);
        headMap.put("md5", getMD5(versionUpdatesumarry));
    }

    @Override
    public VersionUpdate parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data yields null instead of an empty VersionUpdate.
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, VersionUpdate.class);
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }
    public static final String versionUpdateUrl = ApiConstant.HOST_URL + "appversion/appRiseLevelVersion";
    public final static String VERSION_UPDATE_SUMARRY = "";

    public static class VersionUpdateRequest {
        private String channel;
        private String appType;
        public String getChannel() {
            return channel;
        }
        public void setChannel(String channel) {
            this.channel = channel;
        }
        public String getAppType() {
            return appType;
        }
        public void setAppType(String appType) {
            this.appType = appType;
        }
    }
}
