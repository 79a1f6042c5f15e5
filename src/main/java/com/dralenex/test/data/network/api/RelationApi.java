/*
 * Queries a member's relation list, filtered by a name keyword and tag and split into pages, and
 * parses the reply either as one Relation or as a list of Relation. The query values travel in the
 * JSON body built from RelationRequest. orgId and userType go as request headers and are not part
 * of that body, since RelationRequest has no fields for them. The md5 header is derived from
 * memberId alone, and both parse methods return null when the data is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.Relation;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class RelationApi extends BaseApi {

    public RelationApi(String memberId, String memberNameKeyWord,String tag,String pageSize ,String  pageNo
                       ,String orgId,String userType) {
        super();
        url = ApiConstant.HOST + "message/queryRelationList";

        // orgId and userType sit beside md5 in headMap but are not part of the md5 input, so
        // changing orgId leaves the md5 value the same.
        headMap.put("orgId",orgId);
        headMap.put("userType",userType);
        headMap.put("md5",getMD5(memberId));

        RelationRequest request = new RelationRequest();
        request.setMemberId(memberId);
        request.setMemberNameKeyWord(memberNameKeyWord);
        request.setTag(tag);
        request.setPageSize(pageSize);
        request.setPageNo(pageNo);

        body = GsonImpl.GsonString(request);
    }

    @Override
    public Relation parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,Relation.class);
    }

    @Override
    public List<Relation> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data,Relation.class);
    }

    /**
     * Paging values are held as strings, e.g. pageSize "20" and pageNo "1", so the body carries
     * them as JSON strings rather than numbers.
     */
    public static class RelationRequest {

        /**
         * 会员id
         */
        private String memberId;
        /**
         * 姓名查询条件
         */
        private String memberNameKeyWord;
        /**
         * tag
         */
        private String tag;

        /**
         * 页大小
         */
        private String pageSize;
        /**
         * 页号
         */
        private String pageNo;

        public String getMemberNameKeyWord() {
            return memberNameKeyWord;
        }

        public void setMemberNameKeyWord(String memberNameKeyWord) {
            this.memberNameKeyWord = memberNameKeyWord;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

    }
}
