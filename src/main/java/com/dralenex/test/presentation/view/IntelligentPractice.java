/*
 * Callbacks to continue a practice or report the practice id of a submitted paper.
 */
package com.dralenex.test.presentation.view;

public interface IntelligentPractice {
    void continuePractice();
    void commitPaperSucceed(String practiceId);
}
