/*
 * Shows the answer analysis for one interactive question inside a pager page, loading the question
 * by id before building any question UI. newInstance packs a result, a position and an image
 * directory into the arguments, and initView reads them back, wires the retry button, creates the
 * helpers and starts loadData. The presenter answers through loadSuccess, which stores the
 * question in the base-class field mQuestionsBean and calls initData to insert the question view
 * and, for most types, the analysis panel. Collect clicks go to collectQuestion, whose presenter
 * reports back through the progress and commit callbacks. When the page is hidden,
 * setUserVisibleHint stops input watching and playback.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.presentation.presenters.CollecQuestionPresenter;
import com.dralenex.test.presentation.presenters.InteractQuestionAnalysisPresenter;
import com.dralenex.test.presentation.ui.fragments.FragmentBaseQuestion;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.presentation.ui.interactiveteaching.widget.InteractAnalysisView;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksViewOthers;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionViewUtil;
import com.dralenex.test.presentation.view.BaseCommitDataView;
import com.dralenex.test.presentation.view.InteractQuestionAnalysisView;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/*
 * * Describe:交互互动题题目答案解析
 */
public class FragmentInteractAnalysis extends FragmentBaseQuestion implements InteractQuestionAnalysisView, BaseCommitDataView {
    View view;
    Handler handler = new Handler();
    InteractQuestionAnalysisPresenter interactQuestionAnalysisPresenter;
    InteractResult result;
    private InteractAnalysisView analysisView;
    private CollecQuestionPresenter collecQuestionPresenter;
    private String imgDir;
    /**
     * Gates collectQuestion; it starts true and nothing in this class changes it.
     */
    boolean enableCollect = true;

    /**
     * The bundle keys written here must match the ones initView reads, and Android restores these
     * arguments when it recreates the fragment.
     */
    public static FragmentInteractAnalysis newInstance(InteractResult result, int postion, String imgDir) {
        FragmentInteractAnalysis fragmentInteractAnalysis = new FragmentInteractAnalysis();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", result);
        bundle.putInt("position", postion);
        bundle.putString("imgDir", imgDir);
        fragmentInteractAnalysis.setArguments(bundle);
        return fragmentInteractAnalysis;
    }


    /**
     * loadData dereferences result, so the fragment needs the arguments set by newInstance.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            result = (InteractResult) bundle.getParcelable("result");
            position = bundle.getInt("position");
            imgDir = bundle.getString("imgDir");
        }
        this.view = view;
        Log.e("FragmentQuestion", position + "  on initView");

        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // Tapping the error view repeats the same load through the presenter.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        questionViewUtil = new QuestionViewUtil(getActivity());
        analysisView = (InteractAnalysisView) view.findViewById(R.id.result_analysis);
        interactQuestionAnalysisPresenter = new InteractQuestionAnalysisPresenter(this);
        // Runs last because it needs both the presenter and questionViewUtil created above, and
        // loadSuccess later uses both.
        loadData();
    }

    /**
     * Relies on getView(), so it must run after the fragment's view exists, which holds when it is
     * reached from loadSuccess after initView.
     */
    private void initData() {
        View view = getView();
        // Each of the three question widgets has its own setter for the collect control, so the
        // control is hidden and its click routed to collectQuestion case by case.
        View childView = questionViewUtil.getQuestionView(mQuestionsBean, imgDir);
        if (childView instanceof ChoiceQuestionView) {
            ((ChoiceQuestionView) childView).setShowCollectTv(false);
            ((ChoiceQuestionView) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    collectQuestion();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (childView instanceof QuestionFillBanksView) {
            ((QuestionFillBanksView) childView).setShowCollectTv(false);
            ((QuestionFillBanksView) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    collectQuestion();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (childView instanceof QuestionFillBanksViewOthers) {
            ((QuestionFillBanksViewOthers) childView).setShowCollectTv(false);
            ((QuestionFillBanksViewOthers) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    collectQuestion();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // Index 0 places the question view ahead of any children already in layout_root.
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.layout_root);
        rootView.addView(childView, 0);
        // A question type of -1 keeps only the question view and skips the analysis panel.
        if (Integer.valueOf(mQuestionsBean.getQuestionType()) != -1) {
            analysisStatusUI();
        }
    }

    private void loadData() {
        interactQuestionAnalysisPresenter.loadData(result.getChapterQuestionId());
    }

    @Override
    public void loadSuccess(InteractQuestion interactQuestion) {
        mQuestionsBean = interactQuestion;
        initData();

    }


    /**
     * Switches questionViewUtil into analysis mode with collecting disabled, then reveals the
     * analysis widget with both the result and the analysis shown.
     */
    private void analysisStatusUI() {
        analysisView.setData(mQuestionsBean, imgDir);
        questionViewUtil.setAnalysis(true);
        questionViewUtil.setCollectEnable(false);
        analysisView.setVisibility(View.VISIBLE);
        analysisView.showResult();
        analysisView.showAnalysis();

    }

    /**
     * The presenter is created on first use and gets this fragment as its view, so its progress
     * and commit results come back to the callbacks below.
     */
    private void collectQuestion() {
        if (enableCollect) {
            if (collecQuestionPresenter == null) {
                collecQuestionPresenter = new CollecQuestionPresenter(this);
            }
            collecQuestionPresenter.cancelCollect(mQuestionsBean.getId(), null, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_analysis;
    }


    @Override
    public void startProgressDialog() {
        showProgressDialog("正在提交，请稍后......");
    }

    @Override
    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void commitSuccess() {
        ToastUtil.showShortToast(getActivity(), "收藏成功");
    }

    /**
     * Only a non-empty msg is shown, and errors is not used.
     */
    @Override
    public void commitError(String errors, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(getActivity(), msg);
        }
    }


    /**
     * May be called before initView has created questionViewUtil, hence the null check, and when
     * the page leaves view it removes the text watcher and pauses playback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            if (questionViewUtil != null) {
                questionViewUtil.removeTextWatcher();
                questionViewUtil.puasePlayer();
            }
        }
    }
}
