/*
 * Fetches a textbook list for a passport, grade and subject, then fills in each book's done and
 * total question counts from local storage before the caller sees the list. A wrapper callback
 * runs this merge on the result first, while errors pass straight through.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.MyTextbookListApi;
import com.dralenex.test.data.storage.util.LevelDBUtil;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.domain.repository.MyTextbookListRepository;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class MyTextbookListRepositoryImpl implements MyTextbookListRepository {

    @Override
    public void getMyTextbookList(String passportId, String gradeId, String subjectId,
                                  final GetDataCallBack<MyTextBook> callBack) {

        BaseApi api = new MyTextbookListApi(passportId, gradeId, subjectId);

        GetDataCallBack<MyTextBook> back = new GetDataCallBack<MyTextBook>() {
            // Single-object results are ignored, so only the list overload forwards anything to
            // the caller.
            @Override
            public void onSuccess(MyTextBook data) {

            }

            @Override
            public void onSuccess(List<MyTextBook> data) {
                if (data == null || data.size() == 0) {
                    callBack.onSuccess(data);
                    return;
                }
                for (MyTextBook myTextBook : data) {
                    String id = myTextBook.getTextbookId();
                    if (!StringUtils.isEmpty(id)) {
                        // Books with an empty id, or with no stored counts, keep whatever counts
                        // arrived from the request. Index 0 holds the total and index 1 the done
                        // count, so a stored result of {20, 7} sets the done count to "7" and the
                        // total to "20".
                        int[] totalAndFinish = LevelDBUtil.queryTotalAndFinish(id);
                        if (totalAndFinish != null) {
                            myTextBook.setDoneQuestionCount(String.valueOf(totalAndFinish[1]));
                            myTextBook.setTotalQuestionCount(String.valueOf(totalAndFinish[0]));
                        }
                    }
                }
                callBack.onSuccess(data);
            }

            @Override
            public void onError(String errorStatus, String msg) {
                callBack.onError(errorStatus, msg);
            }
        };

        api.getList(back);
    }
}
