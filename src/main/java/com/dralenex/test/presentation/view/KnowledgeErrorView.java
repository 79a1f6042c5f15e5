/*
 * Commit-data callbacks plus an extra errorSuccess notification without arguments.
 */
package com.dralenex.test.presentation.view;

public interface KnowledgeErrorView extends BaseCommitDataView {
    void errorSuccess();
}
