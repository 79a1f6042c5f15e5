/*
 * Holds one chapter of an interactive textbook: ids for the textbook version, textbook and
 * chapter, the chapter name and number, a question count and question list kept as strings, and
 * two int counters. Instances cross Android component boundaries as a Parcel, where writeToParcel
 * and the Parcel constructor must keep exactly the same field order. The class also implements
 * Serializable so it can go through Java serialization. The nested Result class pairs a question
 * id and number with a QuestionResult.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralenex.test.domain.model.QuestionResult;

import java.io.Serializable;
import java.util.List;

public class InteractChapter implements Parcelable,Serializable {
    private String textbookVersionId;
    private String textbookId;
    private String chapterId;
    private String chapterName;
    private int chapterNo;
    /**
     * Kept as a String rather than an int, so code that needs the number has to parse it and
     * handle null or non-numeric text.
     */
    private String questionCount;
    /**
     * The whole question list travels through the Parcel as one String, so any structure inside it
     * is encoded and decoded by the callers.
     */
    private String questionList;
    private int currentNum;
    private int totalCount;

    /**
     * Assigns the textbook, chapter, question and counter arguments to their fields without
     * checks, so nulls and negative counts are stored as passed.
     */
    public InteractChapter(String textbookVersionId, String textbookId,
                String chapterId, String chapterName, int chapterNo,
                String questionCount, String questionList, int currentNum,
                int totalCount, List<InteractChapter.Result> results) {
        super();
        this.textbookVersionId = textbookVersionId;
        this.textbookId = textbookId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterNo = chapterNo;
        this.questionCount = questionCount;
        this.questionList = questionList;
        this.currentNum = currentNum;
        this.totalCount = totalCount;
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

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getQuestionList() {
        return questionList;
    }

    public void setQuestionList(String questionList) {
        this.questionList = questionList;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, one int, two strings and two ints in that order. The Parcel constructor
     * reads them in the same order, so adding or moving a field on only one side shifts every
     * later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.textbookVersionId);
        dest.writeString(this.textbookId);
        dest.writeString(this.chapterId);
        dest.writeString(this.chapterName);
        dest.writeInt(this.chapterNo);
        dest.writeString(this.questionCount);
        dest.writeString(this.questionList);
        dest.writeInt(this.currentNum);
        dest.writeInt(this.totalCount);
    }

    /**
     * Reads the fields back in writeToParcel's order; a field written as a null string comes back
     * as null.
     */
    public InteractChapter(Parcel in) {
        this.textbookVersionId = in.readString();
        this.textbookId = in.readString();
        this.chapterId = in.readString();
        this.chapterName = in.readString();
        this.chapterNo = in.readInt();
        this.questionCount = in.readString();
        this.questionList = in.readString();
        this.currentNum = in.readInt();
        this.totalCount = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a chapter from a
     * Parcel. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<InteractChapter> CREATOR = new Parcelable.Creator<InteractChapter>() {
        public InteractChapter createFromParcel(Parcel source) {
            return new InteractChapter(source);
        }

        public InteractChapter[] newArray(int size) {
            return new InteractChapter[size];
        }
    };

    /**
     * Per-question record of a question id, its num and a QuestionResult. It is not written by
     * writeToParcel, so it does not travel with a chapter through a Parcel.
     */
    public static class Result{
        private String questionId;
        private int num;
        private QuestionResult result;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public QuestionResult getResult() {
            return result;
        }

        public void setResult(QuestionResult result) {
            this.result = result;
        }
    }
}
