/*
 * Posts a new school name together with a district code for one student passport. A fresh request
 * is built on each call, and the caller's callback goes to its postBody so the response arrives
 * there.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifySchoolNameApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifySchoolNameRepository;

public class ModifySchoolNameRepositoryImpl implements ModifySchoolNameRepository {

    @Override
    public void modifySchoolName(String studentPassportId, String schoolName, String districtCode,
                                 GetDataCallBack callBack) {
        BaseApi api = new ModifySchoolNameApi(studentPassportId, schoolName, districtCode);
        api.postBody(callBack);
    }

}
