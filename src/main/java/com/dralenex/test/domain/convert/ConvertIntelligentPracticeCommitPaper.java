/*
 * Builds the submission payload for an intelligent-practice paper. It sets the grade id, practice
 * id and used time on a new IntelligentPraticeCommitPaper. It then walks the results, filling each
 * answered one in place by question type, and finally attaches the results and the merchant id.
 * The per-type handling matches the regular paper conversion, so any change to one should be
 * weighed against the other.
 */
package com.dralenex.test.domain.convert;

import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.IntelligentPraticeCommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能练习提交试卷
 */

public class ConvertIntelligentPracticeCommitPaper {
    /**
     * 转换正式提交成绩的数据
     * @param gradeId             年级id
     * @param usedTime                   使用的时间
     * @param questionResults            数据
     * @param merchantId                   商户id
     */
    public static IntelligentPraticeCommitPaper convertToCommitPaper(String gradeId,String usedTime,String practiceId,
                                                                     List<QuestionResult> questionResults,String merchantId){

        IntelligentPraticeCommitPaper commitPaper = new IntelligentPraticeCommitPaper();

        commitPaper.setUsedTime(usedTime);
        commitPaper.setPracticeId(practiceId);
        commitPaper.setGradeId(gradeId);


        // Results without user answers are skipped but still submitted. Answered ones are mutated
        // directly, so the caller's objects carry the filled fields afterwards.
        for (QuestionResult result:questionResults) {
            List<AnswerOption> fillResults = result.getUserAnswers();
            if (fillResults == null||fillResults.size()==0) {
                //用户没做
                continue;
            }
            // A null or non-numeric type throws NumberFormatException and aborts the whole
            // conversion. Unknown integer types fall through the switch untouched.
            int questionType = Integer.parseInt(result.getQuestionType());
            switch (questionType){
                // Single choice keeps only the first selected option's id.
                case 1:{
                    //单选题
                    result.setResult(fillResults.get(0).getId());
                    break;
                }
                case 2:{
                    //多选题
                    StringBuilder builder = new StringBuilder();
                    // Every id is followed by a comma, e.g. ids 4 and 9 give "4,9,". The last
                    // comma is cut below, leaving "4,9".
                    for (AnswerOption fillResult : fillResults) {
                        builder.append(fillResult.getId()+",");
                    }
                    if (builder.length()>0){
                        //去除最后一个逗号
                        builder.deleteCharAt(builder.length()-1);
                        result.setResult(builder.toString());
                    }
                    break;
                }
                case 3:{
                    //填空题
                    List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillResultList = new ArrayList<>();
                    if (fillResults != null){
                        int emptyResult = 0;
                        // Each option becomes one fill entry in the same order, whether its
                        // content is blank or not.
                        for (AnswerOption fillResult : fillResults){
                            Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult fillBanksResult = new Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult();
                            // An empty content is tallied instead of cleaned, so it passes through
                            // to the entry as it was.
                            if (StringUtils.isEmpty(fillResult.getContent())){
                                emptyResult++;
                            }else {
                                //去除前后所有回车
                                String content = fillResult.getContent().trim().replace("/n*$|^/n*","");
                                fillResult.setContent(content);
                            }
                            fillBanksResult.setIndex(fillResult.getName());
                            fillBanksResult.setContent(fillResult.getContent());
                            fillResultList.add(fillBanksResult);
                        }
                        // When the tally equals the option count, say 2 of 2 blanks empty, the
                        // user answer list is emptied while the fill entries are kept.
                        if (emptyResult == fillResults.size()){
                            //都为空，清空数组
                            fillResults.clear();
                        }

                        result.setFillResult(fillResultList);
                    }
                    break;
                }
                // Type 5 takes the first option's id, the same as single choice.
                case 5:
                    result.setResult(fillResults.get(0).getId());
                    break;
            }


        }
        commitPaper.setQuestionResults(questionResults);
        commitPaper.setMerchantId(merchantId);
        return commitPaper;
    }
}
