/*
 * Posts a change of the classsequence name for one student passport. Both strings go into a fresh
 * request object, and the caller's callback is handed to its postBody, so success or failure is
 * reported only there.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifyClasssequenceNameApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifyClasssequenceNameRepository;

public class ModifyClasssequenceNameRepositoryImpl implements ModifyClasssequenceNameRepository {

    @Override
    public void modifyClasssequenceName(String studentPassportId, String classsequenceName,
                                        GetDataCallBack callBack) {
        BaseApi api = new ModifyClasssequenceNameApi(studentPassportId, classsequenceName);
        api.postBody(callBack);
    }
}
