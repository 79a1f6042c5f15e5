/*
 * Fetches the mail information for a student from usercenter/queryMailInfo, sending studentId in
 * maps and as the only md5 input. The response data is parsed into a single MailInfo object rather
 * than a list, so parseJsonToList returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MailInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 获取邮件列表api封装
 */
public class MailInfoApi extends BaseApi {

    public MailInfoApi(String studentId) {
        maps.put("studentId", studentId);
        this.url = ApiConstant.HOST + "usercenter/queryMailInfo";

        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public MailInfo parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, MailInfo.class);
    }

    @Override
    public List<MailInfo> parseJsonToList(Response response) throws Exception {
        return null;
    }

}
