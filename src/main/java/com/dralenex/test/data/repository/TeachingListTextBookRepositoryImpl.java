/*
 * Pages through textbooks for a grade and subject. grade, subjectId, pageNum and pageSize are
 * handed as strings to a TeachingListTextbookApi, whose getList delivers TeachingTextBook results
 * to the caller's callback. The paging values are not checked here.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.TeachingListTextbookApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.domain.repository.TeachingListTextBookRepository;

public class TeachingListTextBookRepositoryImpl implements TeachingListTextBookRepository{

    @Override
    public void getTeachingListTextBook(String grade, String subjectId, String pageNum, String pageSize, GetDataCallBack<TeachingTextBook> getDataCallBack) {
        BaseApi baseApi = new TeachingListTextbookApi(grade,subjectId,pageNum,pageSize);
        baseApi.getList(getDataCallBack);
    }
}
