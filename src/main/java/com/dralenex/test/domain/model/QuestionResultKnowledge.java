/*
 * Extends QuestionResult with an int field, correct, that starts at 2 until setCorrect changes it.
 */
package com.dralenex.test.domain.model;

public class QuestionResultKnowledge extends QuestionResult {

    private int correct = 2;

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }
}
