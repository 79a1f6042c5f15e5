/*
 * Lists the subjects in which a student has favorited wrong questions. studentId goes into maps
 * and is the only md5 input for studentFavorite/subjects, and no body or content type is set.
 * parseJsonToList turns the response data into ErrorCollectSubject items, while parseJsonToObject
 * returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 错题收藏的学科列表
 */
public class ErrorCollectSubjectApi extends BaseApi {

    public ErrorCollectSubjectApi(String studentId) {
        maps.put("studentId", studentId);
        this.url = ApiConstant.HOST + "studentFavorite/subjects";
        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<ErrorCollectSubject> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null :
                GsonImpl.GsonToList(data, ErrorCollectSubject
                        .class);
    }
}
