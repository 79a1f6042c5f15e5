/*
 * Fetches a student's textbook list for one grade and subject. The constructor puts the three ids
 * into maps instead of a JSON body and feeds them to the md5 header. parseJsonToList turns the
 * response data into a list of MyTextBook.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class MyTextbookListApi extends BaseApi {

    public MyTextbookListApi(String passportId , String gradeid , String subjectId ){

        maps.put("passportId", passportId);
        maps.put("gradeId", gradeid);
        maps.put("subjectId", subjectId);
        url = ApiConstant.HOST_URL + "textbook/student/myTextbookList";
        // getMD5 receives passportId, gradeid and subjectId joined without separators. For
        // example, "p1", "g2" and "s3" give "p1g2s3".
        headMap.put("md5", getMD5(passportId +gradeid+subjectId));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<MyTextBook> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, MyTextBook.class);
    }
}
