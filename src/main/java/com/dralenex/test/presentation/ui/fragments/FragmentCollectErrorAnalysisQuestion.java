/*
 * Shows the analysis of one question taken from the wrong-question or favourites list, together
 * with a button that removes it. newInstance packs the question identifiers, title, number and
 * type into the arguments. initOtherView reads the title, number and type from the inherited
 * bundle and wires the delete confirmation popup. When the question data loads, loadDataSuccess
 * stamps the number and type onto it before handing it to the base class, then fills the
 * knowledge-point title and the coloured type label. A confirmed delete goes to
 * CollectErrorAnalysisQuestionPresenter, and commitSuccess records the deletion, closes the page
 * and asks the list to refresh.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.presenters.CollectErrorAnalysisQuestionPresenter;
import com.dralenex.test.presentation.ui.callBack.RefreshListDataCallBack;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.popwindow.SureCancelPopwindow;
import com.dralenex.test.presentation.view.BaseCommitDataView;
import com.dralenex.test.utils.SharedPreferencesUtil;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class FragmentCollectErrorAnalysisQuestion extends FragmentBaseQuestionAnalysis implements BaseCommitDataView {
    TextView tvTitle;
    TextView tvType;
    TextView tvDeleteItem;
    LinearLayout contentView;
    String titleName;
    String questionNum;
    private String type;//1表示红色，2表示蓝色
    public static final String TYPE = "type";
    CollectErrorAnalysisQuestionPresenter collectPresenter;
    /**
     * Optional listener that is called after a successful removal so the list that opened this
     * page can reload; it may be left null.
     */
    RefreshListDataCallBack refreshListDataCallBack;
    int colorRed;
    int color00A0E9;

    public RefreshListDataCallBack getRefreshListDataCallBack() {
        return refreshListDataCallBack;
    }

    public void setRefreshListDataCallBack(RefreshListDataCallBack refreshListDataCallBack) {
        this.refreshListDataCallBack = refreshListDataCallBack;
    }

    /**
     * Only title_name, question_num and the type key are read in this class; position, question_id
     * and practice_result_id are put here alongside them.
     */
    public static FragmentCollectErrorAnalysisQuestion newInstance(String position, String questionId, String questionResultId, String titleName, String num,String type) {
        FragmentCollectErrorAnalysisQuestion fragmentCollectErrorAnalysisQuestion = new FragmentCollectErrorAnalysisQuestion();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        bundle.putString("question_id", questionId);
        bundle.putString("practice_result_id", questionResultId);
        bundle.putString("title_name", titleName);
        bundle.putString("question_num", num);
        bundle.putString("question_num", num);
        bundle.putString(TYPE, type);
        fragmentCollectErrorAnalysisQuestion.setArguments(bundle);
        return fragmentCollectErrorAnalysisQuestion;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_error_analysis_question;
    }

    @Override
    public void initOtherView(View view) {
        // bundle is inherited from the base class. type is read without a default, and
        // loadDataSuccess calls equals on it, so callers must always pass a non-null type.
        if (bundle != null) {
            // The two-argument getString returns an empty string when the key is absent, so the
            // title and number are never null once the bundle exists.
            titleName = bundle.getString("title_name", "");
            questionNum = bundle.getString("question_num", "");
            type = bundle.getString(TYPE);
        }
        initHeadView(R.id.action_bar_header);
        showBackBtn();
        setBackEvent();
        setActionTitle(titleName);
        tvType=(TextView)view.findViewById(R.id.tv_type);
        tvTitle = (TextView) view.findViewById(R.id.tv_question_name);
        contentView = (LinearLayout) view.findViewById(R.id.layout_content);
        tvDeleteItem = (TextView) view.findViewById(R.id.tv_delete_collect);
        tvDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A new popup is built on every tap, so each delete attempt gets its own
                // listeners.
                final SureCancelPopwindow sureCancelPopwindow = new SureCancelPopwindow(getActivity());
                sureCancelPopwindow.setTitle("删除此题");
                sureCancelPopwindow.setContent("确定要删除这道题吗");
                sureCancelPopwindow.setCancelTxt("取消");
                sureCancelPopwindow.setSureTxt("确定");
                sureCancelPopwindow.setCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        sureCancelPopwindow.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // On confirm the popup is closed first, then cancelCollect is sent with the
                // inherited questionId; the outcome comes back through this fragment's
                // BaseCommitDataView methods.
                sureCancelPopwindow.setSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        sureCancelPopwindow.dismiss();
                        collectPresenter.cancelCollect(questionId);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                sureCancelPopwindow.showCenterInScreen(getView());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The two colours are resolved once here and then reused by loadDataSuccess on every load.
        collectPresenter = new CollectErrorAnalysisQuestionPresenter(this);
        colorRed = getResources().getColor(R.color.red);
        color00A0E9 = getResources().getColor(R.color.color_00A0E9);
    }

    @Override
    public void addAnalysisView(View analysis) {
        if (analysis != null) {
            contentView.addView(analysis);
        }
    }

    @Override
    public void loadDataSuccess(QueryQuestionInfo results) {
        // The number and type are set before super.loadDataSuccess so that the base class's
        // rendering already sees them.
        results.setNum(questionNum);
        results.setType(type);
        super.loadDataSuccess(results);
        String title = null;
        List<QueryQuestionInfo.KnowledgePoint> knowledgePoints = results.getKnowledgePoint();
        // Only the first knowledge point names the title. For example, points [A, B] give "A",
        // while a null or empty list leaves the title empty.
        if (knowledgePoints!= null && knowledgePoints.size() > 0) {
            title = knowledgePoints.get(0).getName();
        }
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
        // Type "1" gives a red wrong-question label and "2" gives a blue favourites label. Any
        // other value hides the label.
        if (type.equals("1")) {
            tvType.setText("错题");
            tvType.setVisibility(View.VISIBLE);
            tvType.setTextColor(colorRed);
        } else if (type.equals("2")){
            tvType.setText("收藏");
            tvType.setVisibility(View.VISIBLE);
            tvType.setTextColor(color00A0E9);
        } else  {
            tvType.setVisibility(View.GONE);
        }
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
        // The flag is written before the page is removed; it is kept under "deleteCollectError"
        // and not read in this class.
        new SharedPreferencesUtil("deleteCollectError").put("delete", true);
        ToastUtil.showShortToast(getActivity(), "移除成功");
        removeFragment();
        // The refresh is called after removeFragment, and only when a callback has been set.
        if (refreshListDataCallBack != null) {
            refreshListDataCallBack.refresh();
        }
    }

    @Override
    public void commitError(String code, String msg) {
        super.commitError(code, msg);
    }
}
