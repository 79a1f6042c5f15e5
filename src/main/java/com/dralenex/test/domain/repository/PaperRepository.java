/*
 * Declares paper operations for fetching papers, question info and analysis, paper results,
 * submissions, paged practice history and rank lists. Each method is void and hands its model to a
 * GetDataCallBack typed for that result.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.CommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.model.RankList;

/**
 * 描述: 提交答案接口
 */

public interface PaperRepository {

    void ayalysisQuestion(String subjectId, String studentId, String praticeId, GetDataCallBack<QueryQuestionInfo> getDataCallBack);

    void getPapers(String id, GetDataCallBack<Paper> getDataCallBack);

    void queryQuestionInfo(String contentid, GetDataCallBack<QueryQuestionInfo> getDataCallBack);

    /**
     * The arguments are paperId then id, the reverse of IntelligentPaperRepository.getPaperResult,
     * which takes the student id before the paper id.
     */
    void getPaperResult(String paperId, String id, GetDataCallBack<PaperInfo> getDataCallBack);

    void commitPaper(CommitPaper paperWrapper, GetDataCallBack<String> getDataCallBack);

    /**
     * The paging values page and pageSize are Strings, like every other filter in this method.
     */
    public abstract void getPracticeHistory(String userId, String status, String subjectId,
                                            String result, String page, String pageSize, String year, GetDataCallBack<PracticeHistory> callBack);

    public abstract void getRankList(String paperId, String school, String user, GetDataCallBack<RankList> callBack);

}
