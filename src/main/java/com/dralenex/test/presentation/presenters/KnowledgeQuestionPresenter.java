/*
 * Loads the practice questions for a knowledge-point level and turns each question's correct
 * answer into a list of AnswerOption objects before handing the list to a KnowledgeQuestionsView.
 * loadData starts a KnowledgeQusetionImpl interactor with the level id and the questionIds field.
 * On success the callback stores the whole response, appends every question id to questionIds and
 * rebuilds answers, either from the comma-separated correct result or from the fill-in-blank
 * results. getSuccessCount reads a count from the stored response, so it can only return a
 * non-zero value after a successful load.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.KnowledgeRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.KnowledgeQusetionImpl;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.KnowledgeQuestion;
import com.dralenex.test.domain.model.KnowledgeQuestions;
import com.dralenex.test.domain.model.OptionsBean;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.view.KnowledgeQuestionsView;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeQuestionPresenter {
    /**
     * Whole response of the last successful load; while it is still null, getSuccessCount's parse
     * throws and its catch returns 0.
     */
    KnowledgeQuestions knowledgeQuestions;

    public KnowledgeQuestionPresenter(KnowledgeQuestionsView view) {
        this.view = view;
    }

    KnowledgeQuestionsView view;
    /**
     * Holds whatever list getQuestions returned, so the answer rewrites in the loop act on the
     * elements of that list.
     */
    List<KnowledgeQuestion> dataList;
    public void loadData(String knowledgePointLevelId) {

        view.showProgress();               // 提示信息
        // questionIds is read when the interactor is built, before the callback runs, so the first
        // load passes null and later loads pass the list filled by earlier successes.
        KnowledgeQusetionImpl knowledgeQusetionImpl = new KnowledgeQusetionImpl(MainThreadImpl.getInstance(), new KnowledgeRepositoryImpl(), new PresenterCallBack<KnowledgeQuestions>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                view.hideProgress();
                view.showError(errorCode, errorMsg);      // 错误信息
            }

            @Override
            public void onSucceed(KnowledgeQuestions obj) {
                view.hideProgress();
                // A null response, a null question list and an empty list all lead to showNodata,
                // and the stored response and dataList then keep their previous values.
                if (obj == null || obj.getQuestions() == null || obj.getQuestions().size() == 0) {
                    view.showNodata();
                } else {
                    knowledgeQuestions = obj;
                    dataList = obj.getQuestions();
                    if (questionIds == null) {
                        questionIds = new ArrayList<>();
                    }
                    // Each question gets its id recorded and its answers rebuilt; the try sits
                    // inside the loop, so an exception loses only that question's conversion and
                    // the loop moves on.
                    for (int i = 0; i < dataList.size(); i++) {
                        questionIds.add(dataList.get(i).getId());

                        Paper.QuestionGroupsBean.QuestionsBean questionsBean = dataList.get(i);
                        try {
                            String answers = questionsBean.getCorrectResult();
                            if (!StringUtils.isEmpty(answers)) {
                                questionsBean.setAnswers(getAnswerList(answers, questionsBean.getOptions()));
                            }

                            // Runs after the choice conversion, so when a question has both a
                            // correct result and fill results, the fill-in-blank answers replace
                            // the choice answers.
                            if (questionsBean.getFillCorrectResult() != null) {
                                List<AnswerOption> answerOptionList = new ArrayList<>();
                                List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> results = questionsBean.getFillCorrectResult();
                                for (Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult result : results) {
                                    AnswerOption answerOption = new AnswerOption();
                                    answerOption.setContent(result.getContent());
                                    // The blank's index goes into the name slot, which choice
                                    // answers fill with the option number.
                                    answerOption.setName(result.getIndex());
                                    answerOptionList.add(answerOption);
                                }
                                questionsBean.setAnswers(answerOptionList);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }



                    view.loadSuccess(dataList);
                }
            }
        },knowledgePointLevelId,questionIds);
        knowledgeQusetionImpl.execute();
    }

    // 按逗号分隔的正确答案匹配选项的 id 或序号
    private List<AnswerOption> getAnswerList(String result, List<OptionsBean> options) {
        // Example: result "A,C" against options numbered A, B and C gives two AnswerOptions, A
        // then C. The output follows the order of the result string, a token that matches no
        // option is dropped, and a repeated token yields a repeated entry.
        String[] answers = result.split(",");
        List<AnswerOption> answerOptions = new ArrayList<>();
        for (int i=0;i<answers.length;i++){
            for (OptionsBean optionsBean:options){
                String id = optionsBean.getId();
                String optionNum = optionsBean.getOptionNum();
                String content = optionsBean.getContent();
                // && binds tighter than ||, so a token matches on a non-empty equal id or on a
                // non-empty equal optionNum; break keeps only the first matching option for each
                // token.
                if(!StringUtils.isEmpty(id)&&id.equals(answers[i])||(!StringUtils.isEmpty(optionNum)&&optionNum.equals(answers[i]))){
                    AnswerOption answerOption = new AnswerOption();
                    // Fields are copied only when non-empty, so the others keep AnswerOption's
                    // defaults.
                    if(!StringUtils.isEmpty(id)) {
                        answerOption.setId(id);
                    }
                    if(!StringUtils.isEmpty(optionNum)) {
                        answerOption.setName(optionNum);
                    }
                    if(!StringUtils.isEmpty(content)) {
                        answerOption.setContent(content);
                    }
                    answerOptions.add(answerOption);
                    break;
                }
            }
        }
        return answerOptions;
    }

    /**
     * Ids of every question seen across loads; nothing clears it, so repeated loads append the
     * same ids again.
     */
    private List<String> questionIds;



    public void nextPage(int currentPage) {

    }

    /**
     * Parses the next-level count from the stored response as a decimal int. Any failure, whether
     * no load has succeeded yet or the value is not numeric, prints the stack trace and returns 0.
     */
    public int getSuccessCount() {
        int successCount = 0;
        try {
             successCount = Integer.parseInt(knowledgeQuestions.getNextLevelCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return successCount;
    }
}
