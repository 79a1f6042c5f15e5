/*
 * Commit-style view that receives the textbook upgrade result when the commit succeeds.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TeachingUpgradeInfo;

/**
 * 教材升级
 */
public interface TeachingUpgradeView extends BaseCommitDataView {
    void commitSuccess(TeachingUpgradeInfo teachingUpgradeInfo);
}
