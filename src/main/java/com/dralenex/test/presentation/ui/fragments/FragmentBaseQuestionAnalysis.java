/*
 * Base for fragments that show the analysis of one answered question. onAttach takes the question
 * id and result id from the arguments; initView builds the presenter, lets the subclass bind its
 * own views, then asks the presenter for the data. On success, QuestionAnalysisViewUtil builds the
 * analysis view and the subclass receives it through addAnalysisView. As a commit view it shows a
 * progress dialog during a submit and a collect-success toast when the submit finishes.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.presenters.QuestionAnalysisPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionAnalysisViewUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.BaseCommitDataView;
import com.dralenex.test.presentation.view.QuestionAnalysisView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public abstract class FragmentBaseQuestionAnalysis extends BaseLoadDataFragment implements QuestionAnalysisView, BaseCommitDataView {


    protected String questionId;//题目ID

    protected String questionResultId;//题目结果ID

    protected String studentId;//学生ID

    protected Bundle bundle;

    QuestionAnalysisViewUtil questionAnalysisViewUtil;

    Handler handler = new Handler();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before initView, so the ids are set by the time loadData first uses them; without
        // arguments both stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.bundle = bundle;
            questionId = bundle.getString("question_id");
            questionResultId = bundle.getString("practice_result_id");

        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);
        // The error view's retry repeats the same request with the same ids.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Created before initOtherView and loadData so both can use it. The subclass hook runs
        // before questionAnalysisViewUtil exists, so that field is still null inside it.
        presenter = new QuestionAnalysisPresenter(this);
        studentId = UserInfoUtil.instance().getStudentId();
        initOtherView(rootView);
        questionAnalysisViewUtil = new QuestionAnalysisViewUtil(getActivity());
        loadData();

    }

    private void loadData() {
        presenter.loadData(questionId, questionResultId);
    }

    QuestionAnalysisPresenter presenter;


    @Override
    public void loadDataSuccess(QueryQuestionInfo guide) {
        View analysisView = questionAnalysisViewUtil.getAnalysisView(guide);
        addAnalysisView(analysisView);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

        } else {
            // The null check covers hints that arrive before initView has run; viewAnalysis is
            // called each time the fragment is hidden.
            if (questionAnalysisViewUtil != null) {
                questionAnalysisViewUtil.viewAnalysis();
            }

        }
    }

    public abstract void initOtherView(View rootView);

    public abstract void addAnalysisView(View analysisView);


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

    @Override
    public void commitError(String errorCode, String msg) {
        super.commitError(errorCode, msg);
    }

    boolean enableCollect = true;

}
