/*
 * Runs a knowledge-point challenge: questions are fetched in batches by
 * KnowledgeQuestionPresenter, shown one per page in a QuestionViewPager, and each answer's status
 * feeds a streak counter and a strip of recent results. Reaching the streak target, running out of
 * questions or choosing to quit sends the collected answers through CommitKnowledgeQuestion. A
 * successful commit replaces this fragment with FragmentKnowledgeResult, unless the user is
 * quitting, in which case the activity finishes. resultStatusRencent5 stays null until the first
 * batch arrives, and later callbacks use that to tell the first load from batch top-ups.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.KnowledgeQuestion;
import com.dralenex.test.domain.model.KnowledgeResult;
import com.dralenex.test.domain.model.QuestionResultKnowledge;
import com.dralenex.test.presentation.presenters.CommitKnowledgeQuestion;
import com.dralenex.test.presentation.presenters.KnowledgeQuestionPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.adapter.KnowledgeQuestionAdapter;
import com.dralenex.test.presentation.ui.callBack.ViewPagerPageChangeCallBack;
import com.dralenex.test.presentation.ui.widget.QuestionViewPager;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.knowledgequestion.KnowledgeResultRecently;
import com.dralenex.test.presentation.ui.widget.popwindow.SureCancelPopwindow;
import com.dralenex.test.presentation.util.LimitQueue;
import com.dralenex.test.presentation.view.CommitKnowledgeQuestionView;
import com.dralenex.test.presentation.view.KnowledgeQuestionsView;
import com.dralenex.test.utils.SoftKeyBoardUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点闯关页面
 */

public class FragmentKnowledgeQuestions extends BaseLoadDataFragmentSaveStatus implements KnowledgeQuestionsView,CommitKnowledgeQuestionView{
    KnowledgeResultRecently results;
    QuestionViewPager viewPager;
    private KnowledgeQuestionPresenter presenter;
    private KnowledgeQuestionAdapter adapter;
    private int currentPage = 0;
    private String knowledgePointLevelId;
    /**
     * Created on the first successful load, sized by SUCCESS_COUNT; its non-null state marks that
     * the first batch has already been set up.
     */
    private LimitQueue<Integer> resultStatusRencent5;
    /**
     * Current run of consecutive correct answers, capped at SUCCESS_COUNT by updateUI.
     */
    private int successCount;
    /**
     * Stays 0 until loadSuccess reads the target from the presenter, so no streak comparison is
     * meaningful before the first load.
     */
    private int SUCCESS_COUNT = 0;//需要连续做对几道才能通过
    private TextView tvDes;
    private CommitKnowledgeQuestion commitKnowledgeQuestionPresnter;
    /**
     * Accumulates every answer reported through addResult; the whole list is sent on each commit.
     */
    private List<QuestionResultKnowledge> commitResults = new ArrayList<>();
    /**
     * Set only when the user confirms quitting; it makes both commit callbacks finish the activity
     * instead of showing results or a toast.
     */
    boolean isExitPage;
    private String knowledgeName;
    /**
     * Arguments go into a Bundle so initView can read them back after the fragment is recreated.
     */
    public static FragmentKnowledgeQuestions instance(String knowledgePointLevelId, String knowledgeName) {
        FragmentKnowledgeQuestions fragment = new FragmentKnowledgeQuestions();
        Bundle bundle = new Bundle();
        bundle.putString("knowledgePointLevelId",knowledgePointLevelId);
        bundle.putString("knowledgeName",knowledgeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_questions;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle!=null){
            knowledgePointLevelId = bundle.getString("knowledgePointLevelId");
            knowledgeName = bundle.getString("knowledgeName");
        }
        initHeadView(R.id.action_bar_header);
        if(!StringUtils.isEmpty(knowledgeName)){
            setActionTitle(knowledgeName);
        }else{
            setActionTitle("");
        }
        setBackEvent();
        setBackOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        viewPager = (QuestionViewPager) view.findViewById(R.id.layout_paper_detail);
        adapter = new KnowledgeQuestionAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setViewPagerPageChangeCallBack(new ViewPagerPageChangeCallBack() {
            @Override
            public void onPageSelected(int position) {
                SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                // Records the selected page so loadSuccess can move one past it after a new batch
                // is added.
                currentPage = position;
            }
        });
        tvDes = (TextView) view.findViewById(R.id.tv_des);
        setFragmentOnKeyDown();
        results = (KnowledgeResultRecently) view.findViewById(R.id.layout_results);
        presenter = new KnowledgeQuestionPresenter(this);
        commitKnowledgeQuestionPresnter = new CommitKnowledgeQuestion(this);
        loadData();
    }

    @Override
    protected void onKeyDownInFragment() {
        backClick();
    }

    private void backClick(){
        // With no questions loaded there is nothing to lose, so the fragment is removed without
        // asking.
        if(adapter.getCount() == 0){
            removeFragment();
        }else{
            final SureCancelPopwindow popwindow = new SureCancelPopwindow(getActivity());
            popwindow.setTitleVisible(true);
            popwindow.setTitle(getResources().getString(R.string.stop_question));
            popwindow.setPopwindowWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popwindow.setContent("确定放弃么？\n优秀是由一点一点的努力积累起来的");
            popwindow.setCancelTxt("退出练习");
            popwindow.setSureTxt("继续练习");
            // The "sure" button continues practising and only closes the dialog.
            popwindow.setSureOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popwindow.dismiss();
                }
            });
            popwindow.setCancelOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popwindow.dismiss();
                    // Set before committing so commitSuccess and commitError know to finish the
                    // activity.
                    isExitPage = true;
                    // With no answers recorded there is nothing to submit, so the activity closes
                    // at once.
                    if(commitResults == null || commitResults.size() == 0){
                        getActivity().finish();
                    }else{
                        commitKnowledgeQuestionPresnter.commitQuestion(false,knowledgePointLevelId,commitResults);
                    }
                }
            });
            popwindow.showCenterInScreen(getView());
        }
    }
    private void loadData() {
        presenter.loadData(knowledgePointLevelId);
    }

    @Override
    public void loadSuccess(List<KnowledgeQuestion> questionList) {
        adapter.setDatas(questionList);
        // A later batch, loaded because the last page was reached, only needs the pager advanced
        // past the page the user was on.
        if(resultStatusRencent5 != null){
            viewPager.setCurrentItem(currentPage+1);
        }else{
            // The first batch fixes the streak target and sizes the recent-results queue. For
            // example, a target of 5 with a streak of 0 shows "还差5题通关哟".
            SUCCESS_COUNT = presenter.getSuccessCount();
            resultStatusRencent5 = new LimitQueue<>(SUCCESS_COUNT);
            tvDes.setText("还差"+(SUCCESS_COUNT -successCount)+"题通关哟");
            Integer[] status = new Integer[SUCCESS_COUNT];
            resultStatusRencent5.toArray(status);
            results.setData(status);
        }
    }

    @Override
    public void showNodata() {
        // An empty first load shows the base no-data view, while an empty top-up means the
        // questions ran out and the attempt is submitted as not passed.
        if(resultStatusRencent5 == null){
            super.showNodata();
        }else{
            commitKnowledgeQuestionPresnter.commitQuestion(false,knowledgePointLevelId,commitResults);
        }
    }

    @Override
    public void addResult(QuestionResultKnowledge questionResult) {
        commitResults.add(questionResult);
    }

    @Override
    public void updateUI(int resultStatus) {
        // 1 extends the streak, and 2 or 3 reset it. Any other value leaves the streak unchanged
        // but is still pushed into the recent-results queue.
        switch (resultStatus){
            case 1://答对
                successCount++;
                break;
            case 2://答错
                successCount = 0;
                break;
            case 3://跳过
                successCount = 0;
                break;
        }
        resultStatusRencent5.offer(resultStatus);
        // The array is rebuilt at SUCCESS_COUNT length on each update so the results strip always
        // gets the same number of slots.
        Integer[] status = new Integer[SUCCESS_COUNT];
        resultStatusRencent5.toArray(status);
        results.setData(status);
        if(successCount >= SUCCESS_COUNT){
            // Clamping keeps the streak equal to the target, which commitSuccess relies on when it
            // checks successCount == SUCCESS_COUNT to report a pass. For example, with a target of
            // 5 and a streak of 4, one more correct answer reaches 5 and shows the success text.
            successCount = SUCCESS_COUNT;
            tvDes.setText("恭喜，通关了呦");
        }else{
            tvDes.setText("还差"+(SUCCESS_COUNT -successCount)+"题通关哟");
        }
    }

    @Override
    public void nextPage() {
        // Once the target is met, the next-page action submits a passing result instead of moving
        // on.
        if(successCount >= SUCCESS_COUNT){
            commitKnowledgeQuestionPresnter.commitQuestion(true,knowledgePointLevelId,commitResults);
        }else {
            int currentIndex = viewPager.getCurrentPage();
            // On the last loaded page, another batch is requested, and loadSuccess then advances
            // the pager.
            if (currentIndex >= adapter.getCount()-1) {
                //再下一页加载更多的题,批量加载
                loadData();
            } else {
                viewPager.nextPage();
            }
        }
    }

    @Override
    public void startProgressDialog() {
        showProgressDialog("提交中，请稍后.....");
    }

    @Override
    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void commitError(String errors, String msg) {
        if(pageIsExist() && getContext()!=null){
            String content = "";
            // Network and bad-data errors ask for a retry, code "1000" maps to the no-connection
            // string, and anything else falls back to the server message.
            if((!StringUtils.isEmpty(errors) && errors.equals("网络错误")) || "服务器返回数据有误".equals(errors)){
                content = "提交结果失败，请重试";
            }else if(!StringUtils.isEmpty(errors) && errors.equals("1000")){
                content = getString(R.string.net_not_connect);
            }else if(!StringUtils.isEmpty(msg)){
                content = msg;
            }
            if(!StringUtils.isEmpty(content)){
                // While quitting, the toast is suppressed, and the activity closes even though the
                // commit failed.
                if(!isExitPage){
                    ToastUtil.showShortToast(getContext(),content);
                }
            }
            if(isExitPage){
                getActivity().finish();//退出
            }
        }
    }

    @Override
    public void commitSuccess(KnowledgeResult knowledgeResult) {
        if(pageIsExist() && getContext()!=null){
            if(isExitPage){
                getActivity().finish();//退出
            }else{
                if(pageIsExist()){
                    // This fragment is popped before the result page is added, so back navigation
                    // does not return to the finished question set.
                    getActivity().getSupportFragmentManager().popBackStack();
                    addFragment(R.id.layout_content_parent
                            ,FragmentKnowledgeResult.instance(successCount == SUCCESS_COUNT,knowledgeName,knowledgeResult));
                }
            }
        }
    }

    @Override
    public void showError(String error, String message) {
        if(pageIsExist()){
            String content = "";
            // Uses the same error mapping as commitError but with load wording, shown in the
            // loading view whose retry calls loadData.
            if((!StringUtils.isEmpty(error) && error.equals("网络错误")) || "服务器返回数据有误".equals(error)){
                content = "获取题目失败，请重试";
            }else if(!StringUtils.isEmpty(error) && error.equals("1000")){
                content = getString(R.string.net_not_connect);
            }else if(!StringUtils.isEmpty(message)){
                content = message;
            }
            loadingView.loadingError(content);
        }
    }

}
