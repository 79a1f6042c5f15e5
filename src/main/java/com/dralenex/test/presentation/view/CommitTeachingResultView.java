/*
 * Single callback receiving the ExpInfoAfterCommitResult produced by a commit.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;

public interface CommitTeachingResultView {
    void loadDataSuccess(ExpInfoAfterCommitResult result);
}
