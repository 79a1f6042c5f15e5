/*
 * Adds an argument-free success and a coded failure for getting the teaching grade.
 */
package com.dralenex.test.presentation.view;

public interface MyTeachingPaperView extends BaseLoadDataView {

    void getTeachingGradeSuccess();

    void getTeachingGradeFailure(String errorCode, String errorMessage);

}
