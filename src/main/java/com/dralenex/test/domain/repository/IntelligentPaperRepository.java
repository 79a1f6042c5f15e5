/*
 * Declares intelligent-unit paper calls for listing papers by student, date and semester, fetching
 * a paper's result, submitting answers and analysing a question. All four are void and report
 * through typed callbacks.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.IntelligentPraticeCommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.domain.model.QueryQuestionInfo;

/**
 * 描述: 获取智能单元试卷接口
 */

public interface IntelligentPaperRepository {

    void getPapers(String studentID,String date,String semester,GetDataCallBack<Paper> getDataCallBack);

    void getPaperResult(String studentID, String paperId,GetDataCallBack<PaperInfo> getDataCallBack);

    /**
     * Submission takes the whole IntelligentPraticeCommitPaper wrapper, and the callback yields a
     * String.
     */
    void commitPaper(IntelligentPraticeCommitPaper paperWrapper, GetDataCallBack<String> getDataCallBack);

    /**
     * Same signature as PaperRepository.ayalysisQuestion: subject, student, then practice id.
     */
    void ayalysisQuestion(String subjectId, String studentId, String praticeId, GetDataCallBack<QueryQuestionInfo> getDataCallBack);
}
