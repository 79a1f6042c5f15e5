/*
 * Records one answered question: its id, type, timing, an isSure flag, a result code, the user's
 * chosen answers and fill-in-the-blank results. isEmpty decides whether the user gave any answer,
 * and its rule depends on questionType. Every value except the two lists is a String.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QuestionResult implements Serializable{

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    /**
     * Declared after its accessors, but it is an ordinary instance field like the ones below.
     */
    private String usedTime;
    private String isSure;
    private String startTime;
    private String finishTime;
    private String questionId;
    private String result;
    private List<AnswerOption> userAnswers;
    private String questionType;
    /**
     * isEmpty never reads this list; for type "3" it looks only at the content of userAnswers.
     */
    private List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillResult;

    public String getIsSure() {
        return isSure;
    }

    public void setIsSure(String isSure) {
        this.isSure = isSure;
    }

    public List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> getFillResult() {
        return fillResult;
    }

    public void setFillResult(List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillResult) {
        this.fillResult = fillResult;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * questionType must be set before this call, because equals runs on it first and a null type
     * throws NullPointerException.
     */
    public boolean isEmpty(){
       // type 3: fill-in-the-blank, empty when every blank has no content
       if(questionType.equals(String.valueOf(3))){
           // A null list counts as empty, so the method returns true; for type "3", a list whose
           // contents are all empty also gives true, while answers such as "" and "x" give false
           // as soon as "x" is reached.
           if (userAnswers != null) {
               for (int i= 0; i < userAnswers.size(); i++){
                   AnswerOption fillBanksResult = userAnswers.get(i);
                   if(!StringUtils.isEmpty(fillBanksResult.getContent())){
                       return false;
                   }
               }
           }
           return true;
       }else {
           // For other types only the count matters: null or zero answers give true, and one
           // answer with empty content still gives false.
           return userAnswers == null || userAnswers.size() == 0;
       }

    }

    public List<AnswerOption> getUserAnswers() {
        return userAnswers;
    }

    public void setUserAnswers(List<AnswerOption> userAnswers) {
        this.userAnswers = userAnswers;
    }

}
