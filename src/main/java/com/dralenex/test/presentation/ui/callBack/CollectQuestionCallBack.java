/*
 * Supplies three string ids: question, student lesson practice and question result.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface CollectQuestionCallBack {

    String getQuestionId();

    String getStudentLessonPracticeId();

    String getQuestionResultId();

}
