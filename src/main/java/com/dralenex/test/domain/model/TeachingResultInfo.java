/*
 * A mutable, serializable record of one answered question. It holds five string identifiers
 * (question, chapter question, chapter, textbook version, textbook), the answer text, and the
 * numeric fields correct, usetime, questionType and difficulty. It has only getters and setters
 * and does no checks, so any value, including null strings, is stored as given.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so Java serialization can write the whole object without
 * extra handling.
 */
public class TeachingResultInfo implements Serializable {
    private String questionId;

    private String chapterQuestionId;

    private String chapterId;

    private String textbookVersionId;

    private String textbookId;


    /**
     * An int that reads 0 until a setter assigns it, so an unset value cannot be told apart from a
     * set 0.
     */
    private int correct;


    private String answer;


    /**
     * Stored as a long. The unit is not fixed by this class.
     */
    private long usetime;


    /**
     * Both questionType and difficulty are plain ints with no range check, and both default to 0.
     */
    private int questionType;

    private int difficulty;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getChapterQuestionId() {
        return chapterQuestionId;
    }

    public void setChapterQuestionId(String chapterQuestionId) {
        this.chapterQuestionId = chapterQuestionId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTextbookVersionId() {
        return textbookVersionId;
    }

    public void setTextbookVersionId(String textbookVersionId) {
        this.textbookVersionId = textbookVersionId;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getUsetime() {
        return usetime;
    }

    public void setUsetime(long usetime) {
        this.usetime = usetime;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }
}
