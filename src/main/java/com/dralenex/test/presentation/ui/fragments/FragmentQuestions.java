/*
 * Runs an answering session for one practice. The paper is loaded by id through
 * QuestionsPresenter, which reports back via loadDataSuccess, and its questions are paged in a
 * QuestionViewPager fed by QuestionAdapter. A QuestionGroupView above the pager shows the paper
 * name, the question count and a timer. The timer starts after loading, stops in onPause and
 * restarts in onResume. Previous and next buttons move between pages, and the two answer-aware
 * next buttons also tell the presenter how the current answer should be committed.
 * onSaveInstanceState stores the paper and start time so a recreated fragment rebuilds from them
 * instead of loading again.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.presenters.QuestionsPresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.adapter.QuestionAdapter;
import com.dralenex.test.presentation.ui.callBack.ViewPagerPageChangeCallBack;
import com.dralenex.test.presentation.ui.widget.QuestionGroupView;
import com.dralenex.test.presentation.ui.widget.QuestionViewPager;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.popwindow.StopAnswerQuestionUtil;
import com.dralenex.test.presentation.util.OnClickEvent;
import com.dralenex.test.presentation.view.QuestionslView;
import com.dralenex.test.utils.SoftKeyBoardUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class FragmentQuestions extends BaseLoadDataFragmentSaveStatus implements QuestionslView {

    QuestionGroupView questionGroupView;
    QuestionViewPager questionPaperDetailView;
    QuestionAdapter adapter;
    private static final String ID = "studentLessonPracticeId";
    private static final String TITLE = "title";
    private String id;
    private String title;
    private TextView tvNext;
    private TextView tvMaybeNext;
    private TextView tvSureNext;
    private TextView tvLast;
    private QuestionsPresenter presenter;
    /**
     * Set to true whenever loadData runs, and written to the saved state under the key loadData.
     */
    private boolean loadDataFromServer;
    /**
     * Session start in epoch milliseconds, set when the paper arrives and handed to the adapter;
     * after recreation it comes from the saved state.
     */
    long startTime;
    private View layoutLastNext;
    private String TAG = "FragmentQuestions";

    public static FragmentQuestions newInstance(String id, String title) {

        FragmentQuestions fragmentQuestions = new FragmentQuestions();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putString(TITLE, title);
        fragmentQuestions.setArguments(bundle);
        return fragmentQuestions;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.e(TAG, " onAttach");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Log.e(TAG, " initView");

        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString(ID);
            title = bundle.getString(TITLE);
        }
        initHeadView(R.id.action_bar_header);
        setBackEvent();
        // The header back button is routed to backClick, the same handler used for key-down events
        // below.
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
        questionGroupView = (QuestionGroupView) view.findViewById(R.id.layout_question_group);
        questionPaperDetailView = (QuestionViewPager) view.findViewById(R.id.layout_paper_detail);
        adapter = new QuestionAdapter(((AppActivity) getActivity()).getSupportFragmentManager());
        questionPaperDetailView.setAdapter(adapter);

        // On each page change the keyboard is dismissed, the next buttons are switched to match
        // the new question, and the previous/next bar is hidden on the last page. layoutLastNext
        // is assigned after this registration, so it must be set before the first page change is
        // reported.
        questionPaperDetailView.setViewPagerPageChangeCallBack(new ViewPagerPageChangeCallBack() {

            @Override
            public void onPageSelected(int postion) {
                SoftKeyBoardUtil.dismissSoftKeyboard(FragmentQuestions.this);

                Paper.QuestionGroupsBean.QuestionsBean questionsBean = adapter.getDataInPosition(postion);
                if (questionsBean != null)
                    setNextBtnText(questionsBean);
                if (postion == adapter.getCount() - 1) {
                    layoutLastNext.setVisibility(View.GONE);
                } else {
                    layoutLastNext.setVisibility(View.VISIBLE);
                }
                questionGroupView.selectPage(postion);
            }
        });

        layoutLastNext = view.findViewById(R.id.layout_last_and_next);
        tvNext = (TextView) view.findViewById(R.id.tv_unable_next_question);
        tvLast = (TextView) view.findViewById(R.id.tv_last_question);
        tvMaybeNext = (TextView) view.findViewById(R.id.tv_maybe_next_question);
        tvSureNext = (TextView) view.findViewById(R.id.tv_sure_next_question);
        // The maybe and sure buttons record the commit type for the current page with false and
        // true respectively, then advance.
        tvMaybeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextOnclickListener(false);
            }
        });
        tvSureNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextOnclickListener(true);
            }
        });
        tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page a short toast is shown instead of moving back.
                if (questionPaperDetailView.getCurrentPage() == 0) {
                    ToastUtil.showShortToast(getContext(), "已经是第一题");
                } else {
                    questionPaperDetailView.lastPage();
                }
            }
        });
        // Shown when the question has no results bean entries; it advances without recording a
        // commit type.
        tvNext.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                questionPaperDetailView.nextPage();
            }
        });
        // Enables key-down handling; onKeyDownInFragment routes it to backClick.
        setFragmentOnKeyDown();
        presenter = new QuestionsPresenter(this);

        if (!StringUtils.isEmpty(title)) {
            setActionTitle(title);
        } else {
            setActionTitle("");
        }
        // The argument title is applied first and then replaced by any saved title. A saved paper
        // restores the presenter, the adapter and the header and returns early, so loadData is
        // skipped and the timer is started by onResume.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE);
            if (!StringUtils.isEmpty(title)) {
                setActionTitle(title);
            } else {
                setActionTitle("");
            }
            Paper paper = (Paper) savedInstanceState.getSerializable("data");
            if (paper != null) {
                // Falls back to the current startTime field, which is 0 in a fresh instance, when
                // no value was saved.
                startTime = savedInstanceState.getLong("startTime", startTime);
                presenter.setmPaper(paper);
                adapter.setStartTime(startTime);
                adapter.setDatas(paper, paper.getAllQuestion(), id);
                setNextBtnText(adapter.getDataInPosition(0));
                questionGroupView.setData(paper.getTypeLevelName(), null, "" + paper.getAllQuestion().size());
                return;
            }
        }
        loadData();
    }

    /**
     * The commit type is set for the page being left, read before nextPage moves on.
     */
    private void onNextOnclickListener(boolean sure) {
        int current = questionPaperDetailView.getCurrentPage();
        presenter.setResultCommitType(current,sure);
        questionPaperDetailView.nextPage();
    }


    /**
     * Scales the group view's getRecLen() by 1000, so a value of 90 yields 90000.
     */
    public long getTotalTime() {
        return questionGroupView.getRecLen() * 1000;
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentQuestion fragmentQuestion = adapter.getmCurrentFragment();
        if (fragmentQuestion != null)
            fragmentQuestion.setUserVisibleHint(false);
        if (null != questionGroupView) {
            questionGroupView.stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentQuestion fragmentQuestion = adapter.getmCurrentFragment();
        if (fragmentQuestion != null)
            fragmentQuestion.setUserVisibleHint(true);
        if (null != questionGroupView) {
            questionGroupView.startTimer();
        }
    }

    /**
     * With no results bean entries only the plain next button shows; otherwise it is hidden and
     * the maybe and sure buttons show. The bean must not be null.
     */
    public void setNextBtnText(Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        if (questionsBean.getResultsBean() == null || questionsBean.getResultsBean().isEmpty()) {
            tvMaybeNext.setVisibility(View.GONE);
            tvSureNext.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvMaybeNext.setVisibility(View.VISIBLE);
            tvSureNext.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadDataSuccess(Paper paper, List<Paper.QuestionGroupsBean.QuestionsBean> datas) {
        // Each successful load restarts the session clock and the timer. The first question sets
        // the button state, and the header gets the question count, e.g. "20" for 20 questions.
        startTime = System.currentTimeMillis();
        adapter.setStartTime(startTime);
        adapter.setDatas(paper, datas, id);
        Paper.QuestionGroupsBean.QuestionsBean firstBean = adapter.getDataInPosition(0);
        if (firstBean != null)
            setNextBtnText(firstBean);
        questionGroupView.setData(paper.getTypeLevelName(), null, "" + datas.size());
        questionGroupView.startTimer();
    }

    private void loadData() {
        loadDataFromServer = true;
        presenter.loadData(id);
    }

    public void setCurrentItem(int postion) {
        questionPaperDetailView.setCurrentItem(postion);
    }

    @Override
    protected void onKeyDownInFragment() {
        backClick();
    }

    /**
     * With no pages the fragment is removed. With more than one page and the last one showing, it
     * steps back to the second-to-last, e.g. index 9 of 10 pages goes to index 8. In every other
     * case, including a single page, the stop-answering popup is shown.
     */
    private void backClick() {
        if (adapter.getCount() == 0) {
            removeFragment();
        } else if (adapter.getCount() > 1 && questionPaperDetailView.getCurrentPage() == adapter.getCount() - 1) {
            setCurrentItem(adapter.getCount() - 2);
        } else {
            StopAnswerQuestionUtil stopAnswerQuestionUtil = new StopAnswerQuestionUtil(getActivity(), getView());
            stopAnswerQuestionUtil.showPopwindow();
        }
    }


    @Override
    public void nextPage() {
        questionPaperDetailView.nextPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The paper is saved only once the presenter holds one, so a fragment recreated before
        // loading finishes calls loadData again.
        outState.putBoolean("loadData", loadDataFromServer);
        outState.putLong("startTime", startTime);
        if (presenter.getmPaper() != null)
            outState.putSerializable("data", presenter.getmPaper());
        // The title is put with putSerializable and read in initView with getString, which works
        // because the stored value is a String.
        if (!StringUtils.isEmpty(title)) {
            outState.putSerializable(TITLE, title);
        }
        super.onSaveInstanceState(outState);
    }


}
