/*
 * Extends the paper question bean with a chapter question id and an interaction result. setAnswers
 * parses a JSON answer string once and fills the typed answer fields the parent holds. Choice
 * questions get a comma-joined correct result, while fill-in and short-answer questions get a list
 * of fill-in results and their count.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单题解析的题目
 */

public class InteractQuestion extends Paper.QuestionGroupsBean.QuestionsBean implements Serializable {
    private String chapterQuestionId;
    /**
     * The default of 2 means no result is recorded yet, so hasResult stays false until 0 or 1 is
     * set.
     */
    private int interactCorrect = 2;//互动的对错，应该为0-回答错误，1回答正确，其他随便是啥

    public boolean isTeachingMaterials() {
        // The question type is converted with Integer.valueOf and compared with -1, which marks
        // teaching material rather than a question.
        return Integer.valueOf(getQuestionType()) == -1;
    }

    /**
     * Takes the answers as a JSON string. The parsed list is stored in the parent first, then the
     * derived fields are built from the question type.
     */
    public void setAnswers(String answers) {
        // An empty answer string leaves every answer field as it was.
        if (!StringUtils.isEmpty(answers)) {
            List<AnswerOption> answerList = GsonImpl.GsonToList(answers, AnswerOption.class);
            super.setAnswers(answerList);
            // For choice answers with names A and C, the builder holds "A,C,", and removing the
            // last character gives "A,C".
            if (isChoiceQuestion()) {
                StringBuilder builder = new StringBuilder();
                for (AnswerOption answer : answerList) {
                    builder.append(answer.getName() + ",");
                }
                // The guard keeps an empty parsed list from calling deleteCharAt(-1), so the
                // correct result becomes "".
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                setCorrectResult(builder.toString());
            } else if (isFillBanks() || isShortAnswerQuestion()) {
                List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> results = new ArrayList<>();
                for (AnswerOption answer : answerList) {
                    FillBanksResult fillBankResult = new FillBanksResult();
                    fillBankResult.setIndex(answer.getName());
                    fillBankResult.setContent(answer.getContent());
                    results.add(fillBankResult);
                }
                setResultCount(results.size() + "");
                setFillCorrectResult(results);
            }
        }
    }

    public String getChapterQuestionId() {
        return chapterQuestionId;
    }

    public void setChapterQuestionId(String chapterQuestionId) {
        this.chapterQuestionId = chapterQuestionId;
    }

    /**
     * True only for 0 or 1, so the default 2 and any other value count as unanswered.
     */
    public boolean hasResult(){
        return interactCorrect==0||interactCorrect==1;
    }
    public int getInteractCorrect() {
        return interactCorrect;
    }

    public void setInteractCorrect(int interactCorrect) {
        this.interactCorrect = interactCorrect;
    }

    public static class Answer extends AnswerOption {
        /**
         * Reorders the arguments to match AnswerOption's constructor, which takes content first,
         * then id, then name.
         */
        public Answer(String id, String name, String content) {
            super(content,id,name);
        }
    }
}
