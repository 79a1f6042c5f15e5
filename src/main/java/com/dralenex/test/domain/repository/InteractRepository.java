/*
 * Declares interactive-question operations: a paged question fetch by phase, subject and level,
 * answer submission by question group, per-question analysis, and level listing by subject. Each
 * reports through a typed callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;

/**
 * 描述: 智能单元和用户章节的树形结构
 */
public interface InteractRepository {
    /**
     * level and page are primitive ints, so callers cannot pass null for them, unlike the String
     * ids.
     */
    void getQuestion(String phaseId, String subjectId, int level, int page, GetDataCallBack<InteractQuestion> getDataCallBack);

    void getResult(String questionGroupId, String answer, GetDataCallBack<InteractResult> getDataCallBack);

    void getQuestionAnlysis(String questionId, GetDataCallBack<InteractQuestion> getDataCallBack);

    void getLevels(String subjectId, GetDataCallBack<InteractChapter> getDataCallBack);

}
