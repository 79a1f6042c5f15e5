/*
 * Base for fragments that answer one homework or exam question. It reads the question, a practice
 * id and a position from the arguments, makes sure the question carries a result object, and keeps
 * that result's used time current. Time is measured from becoming visible to becoming hidden, and
 * each hidden span is added to the time already stored, so returning to a question keeps
 * accumulating. A text watcher on questionViewUtil, when a subclass sets one, is attached only
 * while the fragment is visible.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.Paper.QuestionGroupsBean.QuestionsBean;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionViewUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业或试卷的答题基fragment，fragment可见表示开始答题，不可见表示暂停答题。答题时间为这中间的时间
 */

public abstract class FragmentBaseQuestion extends BaseLoadDataFragment {
    protected QuestionsBean mQuestionsBean;
    public static final String QUESTION = "question", ID = "id";
    protected String studentLessonPracticeId;
    protected int position;
    protected QuestionViewUtil questionViewUtil;
    /**
     * Both values are milliseconds from System.currentTimeMillis: startTime is set on each show
     * and endTime on each hide.
     */
    protected long startTime, endTime;
    private String Tag = "FragmentBaseQuestion";
    private boolean isFillBanks;

    @Override
    public void onAttach(Activity activity) {
        Log.v(Tag, "onAttach");

        super.onAttach(activity);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Arguments are read only when QUESTION is present. Otherwise mQuestionsBean keeps its
        // current value, and the result setup below is skipped if it is null.
        boolean onAttach = getArguments() != null && getArguments().containsKey(QUESTION);
        if (onAttach) {
            Bundle bundle = getArguments();
            mQuestionsBean = (QuestionsBean) bundle.getSerializable(QUESTION);
            studentLessonPracticeId = bundle.getString(ID);
            position = bundle.getInt("position");
        }
        if (mQuestionsBean != null) {
            QuestionResult result = mQuestionsBean.getResultsBean();
            isFillBanks = mQuestionsBean.isFillBanks();
            // An existing result is reused unchanged; only a missing one is built here and stored
            // back on the bean.
            if (result == null) {
                result = new QuestionResult();
                if(isFillBanks){
                    String resultCount  = mQuestionsBean.getResultCount();
                    List<AnswerOption> resultList = new ArrayList<>();
                    // The blank count defaults to 1 and stays 1 when resultCount is empty or fails
                    // to parse, while a count of 0 or less adds no entries. For example,
                    // resultCount "3" gives three answers named "1", "2" and "3".
                    int count = 1;
                    if(!StringUtils.isEmpty(resultCount)){
                        try {
                            count = Integer.parseInt(resultCount);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    for(int i = 0;i<count;i++){
                        AnswerOption fillBanksResult = new AnswerOption();
                        fillBanksResult.setName("" + (i + 1));
                        resultList.add(fillBanksResult);
                    }
                    result.setUserAnswers(resultList);
                }
                result.setQuestionId(mQuestionsBean.getId());
                result.setQuestionType(mQuestionsBean.getQuestionType());
                mQuestionsBean.setResultsBean(result);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 判断填空题的内容有没有改变
     */
    private boolean equalFillBanks(List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> current, List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> last) {
        // Two null lists count as equal, while one null list or differing sizes count as unequal.
        // Otherwise every pair at the same index must match by isEuqal, and the loop checks all
        // pairs instead of stopping at the first difference.
        boolean equal = false;
        if (current == null && last == null) {
            equal = true;
        } else if (current == null && last != null) {
            equal = false;
        } else if (current != null && last == null) {
            equal = false;
        } else if (current.size() != last.size()) {
            equal = false;
        } else {
            equal = true;
            for (int i = 0; i < current.size(); i++) {
                Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult cfb = current.get(i);
                Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult lfb = last.get(i);
                if (!cfb.isEuqal(lfb)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//开始计时
            // Reset on every show, so each visible period is timed on its own.
            startTime = System.currentTimeMillis();
            if(questionViewUtil != null){
                questionViewUtil.addTextWatcher();
            }
        } else {//结束计时

            if(questionViewUtil != null){
                questionViewUtil.removeTextWatcher();
            }
            endTime = System.currentTimeMillis();
            // The span just ended is added to usedTime in milliseconds: a stored "5000" plus a
            // 3000 ms visit gives "8000". A stored value that isn't an int is logged and dropped,
            // which leaves only the current span.
            long current = endTime - startTime;
            if (mQuestionsBean != null && mQuestionsBean.getResultsBean() != null) {
                QuestionResult questionResult = mQuestionsBean.getResultsBean();
                String usedTimeLast = questionResult.getUsedTime();
                long total = current;
                if (!StringUtils.isEmpty(usedTimeLast)) {
                    try {
                        total += Integer.parseInt(usedTimeLast);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.v("questionResult", "current: " + usedTimeLast + ": total " + total);
                questionResult.setUsedTime(String.valueOf(total));
            }
        }
    }
}
