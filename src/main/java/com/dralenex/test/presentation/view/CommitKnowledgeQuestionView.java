/*
 * Mirrors the callbacks of BaseCommitDataView without extending it, except that success delivers a
 * KnowledgeResult.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.KnowledgeResult;

public interface CommitKnowledgeQuestionView {
    void commitSuccess(KnowledgeResult result);

    void commitError(String errorCode, String eroorMessage);

    void startProgressDialog();

    void stopProgressDialog();
}
