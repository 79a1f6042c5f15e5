/*
 * Answer sheet for a paper. A five-column grid shows every question, and tapping a cell moves the
 * FragmentQuestions page to that question. The commit button checks for unanswered questions and
 * asks for confirmation if any are found. commitPaper then sends the paper, the total time taken
 * from FragmentQuestions and the organisation id through CommitPaperImpl. A successful result is
 * passed to the host activity, which must implement HomeWorkView. setData can swap in a new paper
 * after creation, and becoming visible refreshes the grid.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dralenex.test.R;
import com.dralenex.test.data.repository.PaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CommitPaperImpl;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.CommitPaperAdapter;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.popwindow.SureCancelPopwindow;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.HomeWorkView;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class FragmentCommitPaper extends BaseLoadDataFragment {

    private RecyclerView layoutRigthQ;
    private Button mBtnCommit;
    private Paper mPaper;
    public static final String PAPER = "paper";
    public static final String TIME = "time";
    private long startTime;
    /**
     * Set in onAttach by casting the host activity, so a host that does not implement HomeWorkView
     * throws ClassCastException there.
     */
    private HomeWorkView homeWorkView;
    private String Tag = "FragmentCommitPaper";
    /**
     * Keeps the root view from initView so that setData can rebuild the page when it is called
     * later.
     */
    View view;
    Resources res;
    CommitPaperAdapter commitPaperAdapter;

    /**
     * The paper travels through the bundle as a Serializable, and the start time as a long.
     */
    public static FragmentCommitPaper newInstance(Paper testPaper, long startTime) {
        FragmentCommitPaper fragment = new FragmentCommitPaper();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAPER, testPaper);
        bundle.putLong(TIME, startTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes the new paper into the arguments so that a later initView, which reads them, sees it.
     * When the view already exists, initView is rerun at once to rebuild the grid.
     */
    public void setData(Paper testPaper, long time) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putSerializable(PAPER, testPaper);
            bundle.putLong(TIME, time);
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable(PAPER, testPaper);
            bundle1.putLong(TIME, time);
            setArguments(bundle1);
        }
        mPaper = testPaper;
        startTime = time;
        if (view != null) {
            initView(view, null);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeWorkView = (HomeWorkView) activity;
        Log.e(Tag, "onAttach");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.view = view;
        res = getActivity().getResources();
        Bundle bundle = getArguments();
        // If the arguments carry no paper, mPaper keeps any value set earlier by setData. A paper
        // must come from one of these two paths, or getAllQuestion below fails.
        if (bundle != null && bundle.containsKey(PAPER)) {
            mPaper = (Paper) bundle.getSerializable(PAPER);
            startTime = bundle.getLong(TIME);
        }

        mBtnCommit = (Button) view.findViewById(R.id.btn_commit_pager);
        setCommitBtnOnClickListener();
        layoutRigthQ = (RecyclerView) view.findViewById(R.id.layout_questions);

        // Five cells per row; for example, 12 questions fill rows of 5, 5 and 2.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 5);
        layoutRigthQ.setLayoutManager(manager);
        commitPaperAdapter = new CommitPaperAdapter(getActivity());
        layoutRigthQ.setAdapter(commitPaperAdapter);
        List<Paper.QuestionGroupsBean.QuestionsBean> results = mPaper.getAllQuestion();
        // The clicked position indexes into the same full question list, and it is passed to the
        // FragmentQuestions that is expected to be the first fragment in the manager.
        commitPaperAdapter.setData(results, new RecyclerItemOnclick<String>() {
            @Override
            public void onclick(String s, int positon) {
                FragmentManager fm = getFragmentManager();
                FragmentQuestions home = (FragmentQuestions) fm.getFragments().get(0);
                home.setCurrentItem(positon);

            }
        });

    }

    private void setCommitBtnOnClickListener() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Stays true only if every question has an answer, in which case the paper is
                // committed with no prompt.
                boolean isexecute = true;
                List<Paper.QuestionGroupsBean.QuestionsBean> questionsBeen = mPaper.getAllQuestion();
                int index = 0;
                for (final Paper.QuestionGroupsBean.QuestionsBean bean : questionsBeen) {
                    // index is used only for this log line.
                    Log.e("info", "index" + index);
                    index++;
                    // A question counts as unanswered when its results bean is empty.
                    boolean isEmpty = bean.getResultsBean().isEmpty();
                    if (isEmpty) {
                        isexecute = false;
                        final SureCancelPopwindow popwindow = new
                                SureCancelPopwindow(getActivity());
                        popwindow.setTitle("确认交卷？");
                        popwindow.setWidth(DisplayUtil.dip2px(getContext(), 300.0F));
                        popwindow.setContent("本次作业有试题尚未完成");
                        popwindow.setSureOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                popwindow.dismiss();

                                commitPaper();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        popwindow.setCancelOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                popwindow.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                        popwindow.showCenterInScreen(getView());

                        // Stops at the first unanswered question, so only one popup is shown. For
                        // example, with question 3 empty, the loop stops there and the commit
                        // waits for the confirm button.
                        break;
                    }
                }
                if (isexecute) {
                    commitPaper();
                }
                NBSEventTraceEngine.onClickEventExit();
            }


        });


    }

    private void commitPaper() {
        FragmentManager fm = getFragmentManager();
        // The total time is read from FragmentQuestions at index 0 of the manager, not from
        // startTime.
        FragmentQuestions home = (FragmentQuestions) fm.getFragments().get(0);
        long totalTime = home.getTotalTime();

        // The dialog is shown before the request starts, and both callbacks below dismiss it.
        showProgressDialog("提交中，请稍后......");

        CommitPaperImpl mCommitPaperInstance = new CommitPaperImpl
                (MainThreadImpl.getInstance(), new PaperRepositoryImpl(), new
                        PresenterCallBack<String>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        dismissProgressDialog();
                        if (!StringUtils.isEmpty(msg)) {
                            ToastUtil.showShortToast(getActivity(), msg);
                        }
                    }

                    @Override
                    public void onSucceed(String results) {
                        dismissProgressDialog();
                        // A null result only shows an error toast, and the host activity is not
                        // told.
                        if (results == null) {
                            ToastUtil.showShortToast(getContext(), "数据返回有误");
                        } else {
                            homeWorkView.commitPaperSucceed(results);
                        }

                    }
                }, mPaper, totalTime, UserInfoUtil.instance().getOrgId());
        // The request starts only when execute is called; the callback above is where its result
        // arrives.
        mCommitPaperInstance.execute();
    }

    private void updateCircleViews() {
        // The null check covers calls that come before initView, when neither the grid nor the
        // adapter exists yet.
        if (layoutRigthQ != null) {
            commitPaperAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_pager;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the grid each time the page becomes visible, so answers given on the question
        // pages show up as filled cells.
        if (isVisibleToUser) {
            updateCircleViews();
        }
    }
}
