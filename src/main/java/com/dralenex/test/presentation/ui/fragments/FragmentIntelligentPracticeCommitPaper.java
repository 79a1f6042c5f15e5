/*
 * Shows the answer sheet of an in-progress paper as a five-column grid of every question, and
 * submits the paper. Tapping a cell moves the question pager, found as the first fragment in the
 * fragment manager, to that position. The commit button looks for an unanswered question and asks
 * for confirmation if it finds one. commitPaper then takes the total time from the question pager
 * and runs the submit interactor, which sends the paper, the time, and the user's grade and org
 * ids. On success the result string goes to the host activity through commitPaperSucceed.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.dralenex.test.R;
import com.dralenex.test.data.repository.IntelligentPaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.IntelligentCommitPaperImpl;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.adapter.CommitPaperAdapter;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.popwindow.SureCancelPopwindow;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.IntelligentPractice;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class FragmentIntelligentPracticeCommitPaper extends BaseFragment {
    public static final String PAPER = "paper";
    public static final String TIME = "time";

    /**
     * Read again from the arguments on every initView, so the arguments bundle holds the current
     * paper.
     */
    private Paper mPaper;
    private Button mBtnCommit;
    CommitPaperAdapter commitPaperAdapter;
    private RecyclerView layoutRigthQ;
    Resources res;

    /**
     * The paper must be Serializable to travel in the arguments bundle under the PAPER key.
     */
    public static FragmentIntelligentPracticeCommitPaper newInstance(Paper paper, long startTime) {
        FragmentIntelligentPracticeCommitPaper fragment = new FragmentIntelligentPracticeCommitPaper();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAPER, paper);
        bundle.putLong(TIME, startTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Updates the arguments in place, or creates them if missing. If the view already exists,
     * initView runs again and re-reads those arguments, so they must be written before that call.
     */
    public void setData(Paper paper, long startTime) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putSerializable(PAPER, paper);
            bundle.putLong(TIME, startTime);
        } else {
            Bundle data = new Bundle();
            data.putSerializable(PAPER, paper);
            data.putLong(TIME, startTime);
            setArguments(data);
        }
        mPaper = paper;
        this.startTime = startTime;
        if (view != null) {
            initView(view, null);
        }
    }


    /**
     * Kept from initView so that setData can rebuild the page after the view was created.
     */
    View view;
    private long startTime;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeWorkView = (IntelligentPractice) activity;
    }

    /**
     * The host activity, cast in onAttach, which receives the submit result.
     */
    private IntelligentPractice homeWorkView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.view = view;
        res = getActivity().getResources();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(PAPER)) {
            mPaper = (Paper) bundle.getSerializable(PAPER);
            startTime = bundle.getLong(TIME);
        }
        mBtnCommit = (Button) view.findViewById(R.id.btn_commit_pager);
        setCommitBtnOnClickListener();
        layoutRigthQ = (RecyclerView) view.findViewById(R.id.layout_questions);
        // Five cells per row, matching the result grid on the result page.
        layoutRigthQ.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        commitPaperAdapter = new CommitPaperAdapter(getActivity());
        layoutRigthQ.setAdapter(commitPaperAdapter);

        // The paper must be set before the grid is filled, because its question list is read here.
        List<Paper.QuestionGroupsBean.QuestionsBean> results = mPaper.getAllQuestion();
        commitPaperAdapter.setData(results, new RecyclerItemOnclick<String>() {
            @Override
            public void onclick(String s, int positon) {
                FragmentManager manager = getFragmentManager();
                // Expects the question pager to be the first fragment in this fragment manager;
                // the cast fails otherwise.
                FragmentIntelligentPracticeQuestions home = (FragmentIntelligentPracticeQuestions) manager.getFragments().get(0);
                home.setCurrentItem(positon);
            }
        });
    }

    private void setCommitBtnOnClickListener() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Stays true only if no unanswered question is found, and only then is the paper
                // submitted without asking.
                boolean finish = true;
                //判断是否有未作答的题目
                List<Paper.QuestionGroupsBean.QuestionsBean> results = mPaper.getAllQuestion();
                // Stops at the first question with an empty result and shows a single popup. For
                // example, with 10 questions and the 3rd unanswered, one popup appears and the
                // rest are not checked. An empty list submits at once.
                for (Paper.QuestionGroupsBean.QuestionsBean result : results) {
                    boolean isEmpty = result.getResultsBean().isEmpty();
                    if (isEmpty) {
                        final SureCancelPopwindow popwindow;
                        popwindow = new SureCancelPopwindow(getActivity());
                        popwindow.setTitle("确认交卷？");
                        popwindow.setWidth(DisplayUtil.dip2px(getContext(), 300));
                        popwindow.setContent("本次作业有试题尚未完成");
                        popwindow.setSureOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popwindow.dismiss();
                                // Confirming submits anyway, with the unanswered questions
                                // included.
                                commitPaper();
                            }
                        });
                        popwindow.setCancelOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popwindow.dismiss();
                            }
                        });
                        popwindow.showCenterInScreen(getView());
                        finish = false;
                        break;
                    }
                }
                if (finish) {
                    commitPaper();
                }
            }
        });
    }

    //交卷
    private void commitPaper() {
        FragmentManager manager = getFragmentManager();
        FragmentIntelligentPracticeQuestions home = (FragmentIntelligentPracticeQuestions) manager.getFragments().get(0);
        // The submitted time comes from the question pager's running total, not from startTime.
        long totalTime = home.getTotalTime();
        // The dialog is dismissed in both callbacks, so each outcome closes it.
        showProgressDialog("提交中，请稍后......");
        IntelligentCommitPaperImpl commitPaper = new IntelligentCommitPaperImpl(MainThreadImpl.getInstance(),
                new IntelligentPaperRepositoryImpl(), new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errors, String msg) {
                dismissProgressDialog();
                // A failure with an empty message closes the dialog without showing a toast.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtil.showShortToast(getActivity(), msg);
                }
            }

            @Override
            public void onSucceed(String result) {
                dismissProgressDialog();
                // A null result shows an error toast and does not tell the host activity.
                if (result == null) {
                    ToastUtil.showShortToast(getContext(), "数据返回有误");
                } else {
                    homeWorkView.commitPaperSucceed(result);
                }
            }
        }, mPaper, totalTime, UserInfoUtil.instance().getGradeId(), UserInfoUtil.instance().getOrgId());
        commitPaper.execute();
    }

    /**
     * A non-null grid means initView ran and the adapter exists. The check matters because
     * setUserVisibleHint can be called before the view is built.
     */
    private void updateCircleViews() {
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
        // The grid is redrawn each time this page becomes visible, so answers given on the
        // question pages since the last draw show up.
        if (isVisibleToUser) {
            updateCircleViews();
        }
    }
}
