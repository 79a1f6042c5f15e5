/*
 * Builds the submission payload for a finished paper from the per-question results. A new
 * CommitPaper gets the used time and the practice id. Each answered QuestionResult is then filled
 * in place according to its numeric question type. Last, the merchant id and the result list are
 * attached. Questions with no user answers are skipped but remain in the list that is submitted.
 */
package com.dralenex.test.domain.convert;

import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.CommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConvertCommitPaper {

    /**
     * 转换正式提交成绩的数据
     *
     * @param usedTime               使用的时间
     * @param studentLessonPracticeId id
     * @param questionResults        数据
     * @param mechantId        商户id
     */
    public static CommitPaper convertToCommitPaper(String usedTime, String studentLessonPracticeId,
                                                   List<QuestionResult> questionResults, String mechantId) {

        CommitPaper commitPaper = new CommitPaper();

        commitPaper.setUsedTime(usedTime);
        commitPaper.setStudentLessonPracticeId(studentLessonPracticeId);

        // Each result object is changed in place, so the caller's own QuestionResult instances
        // carry the filled fields afterwards.
        for (QuestionResult result : questionResults) {
            List<AnswerOption> fillResults = result.getUserAnswers();
            if (fillResults == null || fillResults.size() == 0) {
                //用户没做
                continue;
            }
            // A question type that is null or not an integer string throws NumberFormatException
            // here. Integer types other than 1, 2, 3 and 5 match no case and leave the result
            // unchanged.
            int questionType = Integer.parseInt(result.getQuestionType());
            switch (questionType) {
                // Only the first chosen option's id becomes the result, even if the list holds
                // more.
                case 1: {
                    //单选题
                    result.setResult(fillResults.get(0).getId());
                    break;
                }
                case 2: {
                    //多选题
                    StringBuilder builder = new StringBuilder();
                    // Options with ids a, b and c build "a,b,c,". The trailing comma is then
                    // removed, giving "a,b,c".
                    for (AnswerOption fillResult : fillResults) {
                        builder.append(fillResult.getId() + ",");
                    }
                    if (builder.length() > 0) {
                        //去除最后一个逗号
                        builder.deleteCharAt(builder.length() - 1);
                        result.setResult(builder.toString());
                    }
                    break;
                }
                case 3: {
                    //填空题
                    List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillResultList = new ArrayList<>();
                    if (fillResults != null) {
                        int emptyResult = 0;
                        for (AnswerOption fillResult : fillResults) {
                            Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult fillBanksResult = new Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult();
                            // A blank answer is counted and keeps its original content, and that
                            // content still goes into its fill entry below.
                            if (StringUtils.isEmpty(fillResult.getContent())) {
                                emptyResult++;
                            } else {
                                //去除前后所有回车
                                String content = fillResult.getContent().trim().replace("/n*$|^/n*", "");
                                fillResult.setContent(content);
                            }
                            // Each option yields one entry in list order: the option's name
                            // becomes the blank index and its content becomes the answer text.
                            fillBanksResult.setIndex(fillResult.getName());
                            fillBanksResult.setContent(fillResult.getContent());
                            fillResultList.add(fillBanksResult);
                        }
                        // If every blank is empty, for example 3 options all with empty content,
                        // the user's answer list is cleared. The entries built above are still
                        // attached.
                        if (emptyResult == fillResults.size()) {
                            //都为空，清空数组
                            fillResults.clear();
                        }

                        result.setFillResult(fillResultList);
                    }
                    break;
                }
                // Type 5 is treated like single choice: the first option's id is the result.
                case 5:
                    result.setResult(fillResults.get(0).getId());
                    break;
            }
        }

        // The merchant id and the results are attached only after the loop, so the paper carries
        // the fully filled results.
        commitPaper.setMerchantId(mechantId);//商户id
        commitPaper.setQuestionResults(questionResults);
        return commitPaper;
    }
}
