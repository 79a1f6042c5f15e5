/*
 * Runs an intelligent-practice session: it reads question, knowledge and practice ids plus a title
 * from its arguments, then either restores a saved Paper or asks IntelligentQuestionsPresenter to
 * load one. The presenter reports back through the QuestionslView methods loadDataSuccess and
 * nextPage, and the paper's questions are handed to a pager adapter. Page changes drive which
 * navigation buttons are shown and keep the group header in step. A timer on the group view runs
 * while the fragment is resumed, and startTime is kept across saved state so the adapter sees the
 * same start after recreation.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.Paper.QuestionGroupsBean.QuestionsBean;
import com.dralenex.test.presentation.presenters.IntelligentQuestionsPresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.adapter.IntelligentPracticeQuestionAdapter;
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Fragment that owns the pager, the header group view and the bottom navigation bar, and acts as
 * the presenter's view.
 */
public class FragmentIntelligentPracticeQuestions extends BaseLoadDataFragmentSaveStatus implements QuestionslView {
    /**
     * Saved-state key for the title; it has the same value as the argument key written by
     * newInstance.
     */
    private static final String TITLE = "title";
    QuestionGroupView questionGroupView;
    QuestionViewPager questionPaperDetailView;
    IntelligentPracticeQuestionAdapter adapter;
    /**
     * Wall-clock millis when questions were loaded. It is set in loadDataSuccess, saved in
     * onSaveInstanceState and handed back to the adapter on restore.
     */
    long startTime;
    private String questionId;
    private String knowledgeId;
    private String studentLessonPracticeId;
    private String title;

    private IntelligentQuestionsPresenter presenter;
    private View layoutLastNext;
    private TextView tvNext, tvLast, tvMaybeNext, tvSureNext;


    public FragmentIntelligentPracticeQuestions() {
        // Required empty public constructor
    }

    /**
     * The bundle keys written here must match the ones read in initView, or the ids arrive as
     * null.
     */
    public static FragmentIntelligentPracticeQuestions newInstance(String questionId, String knowledgeId, String studentLessonPracticeId, String title) {
        FragmentIntelligentPracticeQuestions fragmentIntelligentPracticeQuestions = new FragmentIntelligentPracticeQuestions();
        Bundle bundle = new Bundle();
        bundle.putString("question_id", questionId);
        bundle.putString("knowledge_id", knowledgeId);
        bundle.putString("studentLessonPracticeId", studentLessonPracticeId);
        bundle.putString("title", title);
        fragmentIntelligentPracticeQuestions.setArguments(bundle);
        return fragmentIntelligentPracticeQuestions;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no arguments the ids stay null and are passed to the presenter as they are.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.questionId = bundle.getString("question_id");
            this.knowledgeId = bundle.getString("knowledge_id");
            this.studentLessonPracticeId = bundle.getString("studentLessonPracticeId");
            this.title = bundle.getString("title");
        }

        this.initHeadView(R.id.action_bar_header);
        this.setBackEvent();
        setBackOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                backClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // A null or empty title both end up as an empty header title.
        if(!StringUtils.isEmpty(title)){
            setActionTitle(title);
        }else {
            setActionTitle("");
        }


        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // Tapping the loading error view retries the same presenter load.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        questionGroupView = (QuestionGroupView) view.findViewById(R.id.layout_question_group);
        this.questionPaperDetailView = (QuestionViewPager) view.findViewById(R.id.layout_paper_detail);

        // The cast assumes the host activity is an AppActivity; any other host fails here.
        adapter = new IntelligentPracticeQuestionAdapter(((AppActivity) getActivity()).getSupportFragmentManager());
        this.questionPaperDetailView.setAdapter(adapter);
        // On each page change the callback hides the keyboard, shows the right answer buttons for
        // that question and hides the bar on the final page. It relies on layoutLastNext, assigned
        // below, being set before any page is selected.
        this.questionPaperDetailView.setViewPagerPageChangeCallBack(new ViewPagerPageChangeCallBack() {

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                //隐藏输入法
                SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                QuestionsBean questionsBean = adapter.getDataInPosition(position);
                if (questionsBean != null) {
                    setNextBtnText(questionsBean);
                }
                // For example, with 5 pages, selecting position 4 hides the last/next bar and
                // positions 0 to 3 show it.
                if (position == adapter.getCount() - 1) {
                    layoutLastNext.setVisibility(View.GONE);
                } else {
                    layoutLastNext.setVisibility(View.VISIBLE);
                }
                questionGroupView.selectPage(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });


        this.layoutLastNext = view.findViewById(R.id.layout_last_and_next);
        this.tvNext = (TextView) view.findViewById(R.id.tv_unable_next_question);
        this.tvLast = (TextView) view.findViewById(R.id.tv_last_question);
        this.tvMaybeNext = (TextView) view.findViewById(R.id.tv_maybe_next_question);
        this.tvSureNext = (TextView) view.findViewById(R.id.tv_sure_next_question);
        // Records the current page's commit type as false before advancing, so the presenter tags
        // the answer on the page being left, not the next one.
        tvMaybeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                int current = questionPaperDetailView.getCurrentPage();
                presenter.setResultCommitType(current, false);
                questionPaperDetailView.nextPage();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Same as the button above, but records true for the current page before advancing.
        tvSureNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                int current = questionPaperDetailView.getCurrentPage();
                presenter.setResultCommitType(current, true);
                questionPaperDetailView.nextPage();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // On the first page a short toast is shown instead of moving back.
                if (questionPaperDetailView.getCurrentPage() == 0) {
                    ToastUtil.showShortToast(getContext(), "已经是第一题");
                } else {
                    questionPaperDetailView.lastPage();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Shown only for questions without results (see setNextBtnText); it advances without
        // recording any commit type.
        tvNext.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                questionPaperDetailView.nextPage();

            }
        });
        this.setFragmentOnKeyDown();
        // The presenter is created after the listeners are set. This works because the listeners
        // only reach the presenter when clicked, and it must exist before loadData or the restore
        // branch below.
        presenter = new IntelligentQuestionsPresenter(this);
        // Restore path: if a Paper was saved, it is rebuilt from saved state and the method
        // returns without loading again. The timer is not started here; onResume starts it.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE);
            if(!StringUtils.isEmpty(title)){
                setActionTitle(title);
            }else {
                setActionTitle("");
            }
            Paper paper = (Paper) savedInstanceState.getSerializable("data");
            if (paper != null) {
                // The current startTime is the fallback if the key is missing.
                startTime = savedInstanceState.getLong("startTime", startTime);
                presenter.setmPaper(paper);
                adapter.setStartTime(startTime);
                adapter.setDatas(paper, paper.getAllQuestion(), paper.getStudentLessonPracticeId());
                // The buttons are set up for the first question because the pager starts at
                // position 0.
                setNextBtnText(adapter.getDataInPosition(0));
                questionGroupView.setData(paper.getKnowledgePointName(), null, "" + paper.getAllQuestion().size());
                return;
            }
        }
        // Reached on a fresh start, or when the saved state held no Paper.
        loadData();
    }

    public void onSaveInstanceState(Bundle outState) {
        // startTime is always saved, while the paper and title are saved only when present. A
        // missing title restores as an empty header.
        outState.putLong("startTime", startTime);
        if (presenter.getmPaper() != null) {
            outState.putSerializable("data", presenter.getmPaper());
        }
        if(!StringUtils.isEmpty(title)){
            outState.putSerializable(TITLE,title);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * A question with a non-empty result list gets the two commit buttons ("maybe" and "sure");
     * otherwise only the plain next button is shown.
     */
    public void setNextBtnText(QuestionsBean questionsBean) {
        if (questionsBean.getResultsBean() != null && !questionsBean.getResultsBean().isEmpty()) {
            tvMaybeNext.setVisibility(View.VISIBLE);
            tvSureNext.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
        } else {
            tvMaybeNext.setVisibility(View.GONE);
            tvSureNext.setVisibility(View.GONE);

            tvNext.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void loadDataSuccess(Paper paper, List<QuestionsBean> questionsBeanList) {

        // startTime is reset on every successful load, including retries from the error view.
        startTime = System.currentTimeMillis();
        adapter.setStartTime(startTime);
        adapter.setDatas(paper, questionsBeanList, paper.getStudentLessonPracticeId());
        setNextBtnText(adapter.getDataInPosition(0));
        // The question count shown in the header is the size of the list passed in. For example,
        // 12 questions show "12".
        questionGroupView.setData(paper.getKnowledgePointName(), "", String.valueOf(questionsBeanList.size()));
        // The timer starts once data is present; onPause and onResume stop and restart it
        // afterwards.
        questionGroupView.startTimer();
    }


    private void loadData() {
        presenter.loadData(questionId, knowledgeId);

    }

    public void setCurrentItem(int positon) {
        questionPaperDetailView.setCurrentItem(positon);
    }

    /**
     * Treats the group view's recorded length as seconds and converts it to milliseconds. For
     * example, 90 gives 90000.
     */
    public long getTotalTime() {
        return questionGroupView.getRecLen() * 1000;
    }


    @Override
    protected void onKeyDownInFragment() {
        backClick();
    }


    /**
     * Shared by the header back button and the key-down hook. With nothing loaded the fragment is
     * removed. On the final page it steps back one page: with 6 pages, position 5 goes to 4. On
     * any other page it shows the stop-answering popup.
     */
    private void backClick() {
        if (adapter.getCount() == 0) {
            removeFragment();
        } else {
            if (questionPaperDetailView.getCurrentPage() == adapter.getCount() - 1) {
                setCurrentItem(adapter.getCount() - 2);
            } else {
                StopAnswerQuestionUtil stopAnswerQuestionUtil = new StopAnswerQuestionUtil(getActivity(), this.getView());
                stopAnswerQuestionUtil.showPopwindow();
            }
        }

    }

    /**
     * Called from the presenter side to advance the pager in the same way as the next button.
     */
    @Override
    public void nextPage() {
        questionPaperDetailView.nextPage();
    }


    /**
     * Clears the visibility hint of the question fragment currently shown by the adapter and stops
     * the timer. The null checks cover pauses before the views or fragment exist.
     */
    @Override
    public void onPause() {
        super.onPause();
        FragmentQuestion fragmentQuestion = adapter.getmCurrentFragment();
        if (fragmentQuestion != null) {
            fragmentQuestion.setUserVisibleHint(false);
        }
        if (questionGroupView != null) {
            questionGroupView.stopTimer();
        }
    }

    /**
     * Mirrors onPause: it marks the current question fragment visible again and restarts the
     * timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentQuestion fragmentQuestion = adapter.getmCurrentFragment();
        if (fragmentQuestion != null) {
            fragmentQuestion.setUserVisibleHint(true);
        }
        if (questionGroupView != null) {
            questionGroupView.startTimer();
        }
    }
}
