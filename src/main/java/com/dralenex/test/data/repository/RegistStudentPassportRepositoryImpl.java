package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.RegistStudentPassportApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudentPassport;
import com.dralenex.test.domain.repository.RegistStudentPassportRepository;

public class RegistStudentPassportRepositoryImpl implements RegistStudentPassportRepository {

    @Override
    public void registStudentPassport(String mobile, String password, GetDataCallBack<StudentPassport> callBack) {
        // Mobile and password are posted as given. A successful reply yields a StudentPassport.
        BaseApi api = new RegistStudentPassportApi(mobile, password);
        api.postBody(callBack);
    }
}
