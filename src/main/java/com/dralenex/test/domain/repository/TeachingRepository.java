/*
 * Declares interactive-teaching calls: lesson detail by language description id and quiz type,
 * result submission that returns experience info, and upgrade info and catalog by class sequence.
 * Each is void and reports through a typed callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.domain.model.TeachingResultInfo;
import com.dralenex.test.domain.model.TeachingUpgradeInfo;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;

import java.util.List;

/**
 * 描述: 互动教学接口--获取互动教学信息，提交练习结果得到经验信息，章节递进信息，获取各章节最新一小节信息
 */
public interface TeachingRepository {
    void getTeachingDetail(String langDescId, int quizType, GetDataCallBack<TeachingDetail> getTeachingDetailCallBack);

    /**
     * Submits a list of TeachingResultInfo in one call, and the callback yields
     * ExpInfoAfterCommitResult.
     */
    void commitResult(List<TeachingResultInfo> resultList, GetDataCallBack<ExpInfoAfterCommitResult> getExpInfoAfterCommitResultCallBack);

    void getUpgradeInfo(String classSequence, GetDataCallBack<TeachingUpgradeInfo> getTeachingUpgradeInfoCallBack);

    /**
     * Shares the InteractChapter model with InteractRepository.getLevels, which is keyed by
     * subject instead of class sequence.
     */
    void getCatalog(String classSequence, GetDataCallBack<InteractChapter> getTeachingPresentChaptersCallBack);
}
