/*
 * Records the outcome of one answered question: a question id, its own id, a chapter question id,
 * an int correct flag, a num and a question type. It is Parcelable, with writeToParcel and the
 * private Parcel constructor sharing one field order. The public no-argument constructor and the
 * setters build instances everywhere else. isWrong and isRight both read only the correct flag.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保存试题结果的实体类
 */

public class InteractResult implements Parcelable {

    /**
     * Outside this class, CREATOR is the only way to reach the private Parcel constructor, and it
     * is how Android unparcels results.
     */
    public static final Creator<InteractResult> CREATOR = new Creator<InteractResult>() {
        public InteractResult createFromParcel(Parcel in) {
            return new InteractResult(in);
        }

        public InteractResult[] newArray(int size) {
            return new InteractResult[size];
        }
    };
    private String questionId;

    private String id;
    private String chapterQuestionId;
    /*
    0 错误
    1 正确
     */
    private int correct;
    private int num;
    private String questionType;


    /**
     * Writes six fields in a fixed order that the Parcel constructor reads back one to one.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.questionId);
        out.writeString(this.id);
        out.writeString(this.chapterQuestionId);
        out.writeInt(this.correct);
        out.writeInt(this.num);
        out.writeString(this.questionType);
    }
    /**
     * Kept private so parceled data is rebuilt only through CREATOR. The ints come back exactly as
     * written, and strings written as null come back null.
     */
    private InteractResult(Parcel in) {
        this.questionId =in.readString();
        this.id = in.readString();
        this.chapterQuestionId = in.readString();
        this.correct = in.readInt();
        this.num = in.readInt();
        this.questionType = in.readString();
    }

    /**
     * Leaves every string null and correct at 0, so a fresh instance reports isWrong() true until
     * setCorrect is called.
     */
    public InteractResult() {}


    @Override
    public int describeContents() {
        return 0;
    }
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterQuestionId() {
        return chapterQuestionId;
    }

    public void setChapterQuestionId(String chapterQuestionId) {
        this.chapterQuestionId = chapterQuestionId;
    }


    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    /**
     * 交互教材的单要题目回答是否错误
     * @return 是，返回true;否则返回false
     */
    public boolean isWrong(){
        return  this.getCorrect() == 0;
    }
    /**
     * 交互教材的单要题目回答是否正确
     * @return 是，返回true;否则返回false
     */
    public boolean isRight(){
        // Values other than 0 and 1 are not rejected. With correct set to 2, both isWrong and
        // isRight return false.
        return  this.getCorrect() == 1;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

}
