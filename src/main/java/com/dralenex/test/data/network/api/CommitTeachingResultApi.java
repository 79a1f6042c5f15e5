/*
 * Submits after-class exercise answers. The constructor reads the current student's passport id
 * and user name from the UserInfoUtil singleton and wraps them with the answer list in
 * CommitTeachingResultApiInfo. It serializes that to JSON and targets textbook/student/submit
 * under HOST_URL. The response data is parsed into ExpInfoAfterCommitResult, while the list parser
 * returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;
import com.dralenex.test.domain.model.TeachingResultInfo;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 提交课后习题结果
 */
public class CommitTeachingResultApi extends BaseApi {
    /**
     * 提交接口
     */
    public CommitTeachingResultApi(List<TeachingResultInfo> teachingResultInfoList) {
        // UserInfoUtil is read here at construction, so the body holds whoever is logged in when
        // this object is built.
        CommitTeachingResultApiInfo apiInfo = new CommitTeachingResultApiInfo(UserInfoUtil
                .instance().getStudentPassportId(), UserInfoUtil
                .instance().getUserName(), teachingResultInfoList);

        this.url = ApiConstant.HOST_URL + "textbook/student/submit";

        // The md5 header covers only the passport id, not the answers carried in the body.
        headMap.put("md5", getMD5(UserInfoUtil.instance().getStudentPassportId()));
        headMap.put("Content-Type", "application/json");
        this.body = GsonImpl.GsonString(apiInfo);

    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public ExpInfoAfterCommitResult parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null :
                GsonImpl.GsonToBean(data, ExpInfoAfterCommitResult.class);
    }

    /**
     * Gson serializes this type directly, so the field names passportId, studentName and
     * questionResultList become the JSON keys; renaming a field changes the request.
     */
    public static class CommitTeachingResultApiInfo {
        private String passportId;
        private String studentName;

        private List<TeachingResultInfo> questionResultList;

        public CommitTeachingResultApiInfo(String passportId, String studentName, List<TeachingResultInfo> teachingResultInfoList) {
            this.passportId = passportId;
            this.studentName = studentName;
            this.questionResultList = teachingResultInfoList;
        }
    }

}
