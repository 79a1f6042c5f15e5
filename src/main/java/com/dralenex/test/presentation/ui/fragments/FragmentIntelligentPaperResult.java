/*
 * Shows the outcome of a finished practice paper: time used, score with an emoji and backgrounds
 * chosen by score band, experience gained with its sources, a level progress bar, and a
 * five-column grid of question results that opens the analysis page. initView reads the arguments,
 * wires the loading view, creates the presenter and calls loadData. The presenter answers through
 * loadDataSuccess(PaperInfo). When the paper reports an upgrade, a second presenter loads level-up
 * info before anything is drawn; otherwise drawing starts at once. Drawing goes through
 * setViewData, which reads the paper held by the presenter. The host activity must implement
 * IntelligentPractice, since onAttach casts it.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ExpDetail;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.presentation.presenters.IntelligentPaperResultPresenter;
import com.dralenex.test.presentation.presenters.UpdateLevelPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.PaperResultAdapter;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.callBack.ShowPopCallBack;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.paperresult.LevelProgressView;
import com.dralenex.test.presentation.ui.widget.popwindow.UpLevelPopwindow;
import com.dralenex.test.presentation.view.IntelligentPractice;
import com.dralenex.test.presentation.view.PaperResultView;
import com.dralenex.test.presentation.view.UpdateLevelView;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view interfaces because two presenters report to it: the paper result presenter
 * and, only for upgrades, the level-up presenter.
 */
public class FragmentIntelligentPaperResult extends BaseLoadDataFragment implements PaperResultView, UpdateLevelView {
    /**
     * A new popup is built on every call to showUpdateLevelPopwindow, and this field keeps the
     * latest one.
     */
    private UpLevelPopwindow upLevelPopwindow;
    ////////////////////////////////////////////////////////////////
    //////////////////成绩展示区域///////////////////////
    private TextView tvTimer;
    private TextView tvScore;
    private TextView expContent;
    private ImageView imgType;
    private TextView tvExpConntent;
    private LinearLayout expLayouts;
    private LevelProgressView levelProgressView;
    ////////////////////////////////////////////////////////////////
    //////////////////正确题目区域///////////////////////
    private RecyclerView layoutResults;
    private TextView tvContinuePractice;
    private LinearLayout layoutExps;
    private View layoutBg;
    private View layoutScoreBg;
    /**
     * Used by loadDataDelay to run the reload 1000 ms later.
     */
    private Handler handler = new Handler();
    /**
     * Set in onAttach from the host activity, and called when the continue-practice button is
     * tapped.
     */
    IntelligentPractice intelligentPractice;
    ////////////////////////////////////////////////////////////////
    //////////////////参数///////////////////////
    public static final String RESULT = "result";
    private static final String TITLE = "title";
    private String practiceResultId;
    private IntelligentPaperResultPresenter presenter;
    private String title;
    private String knowledgePointName;
    /**
     * Stays null unless loadDataSuccess sees an upgrade, so the level popup callback checks it
     * before use.
     */
    private UpdateLevelPresenter updateLevelPresenter;

    /**
     * The knowledge point name is stored under the literal key "knowledge_name", which initView
     * must read with the same string.
     */
    public static FragmentIntelligentPaperResult newInstance(String result, String title, String knowledgePointName) {
        FragmentIntelligentPaperResult fg = new FragmentIntelligentPaperResult();
        Bundle data = new Bundle();
        data.putString(RESULT, result);
        data.putString(TITLE, title);
        data.putString("knowledge_name", knowledgePointName);
        fg.setArguments(data);
        return fg;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        intelligentPractice = (IntelligentPractice) activity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle data = getArguments();
        // Without the RESULT key the id, title and name stay null, and loadData then asks the
        // presenter for a null id.
        if (data != null && data.containsKey(RESULT)) {
            practiceResultId = data.getString(RESULT);
            title = data.getString(TITLE);
            knowledgePointName = data.getString("knowledge_name");
        }
        initHeadView(R.id.action_bar_header);
        setBackEvent();
        // A null or empty title still sets the action bar title, to an empty string.
        if (!StringUtils.isEmpty(title)) {
            setActionTitle(title);
        } else {
            setActionTitle("");
        }
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // Both the error view and the update view reload through the same loadData call.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadingView.showUpdateView(true);
        loadingView.setUpdateViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        tvTimer = (TextView) view.findViewById(R.id.tv_timer);
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        expContent = (TextView) view.findViewById(R.id.tv_exp);
        layoutExps = (LinearLayout) view.findViewById(R.id.layout_exp_list);
        imgType = (ImageView) view.findViewById(R.id.img_type);
        tvExpConntent = (TextView) view.findViewById(R.id.tv_exp);
        expLayouts = (LinearLayout) view.findViewById(R.id.layout_exp_list);
        layoutScoreBg = view.findViewById(R.id.layout_score_bg);
        layoutBg = view.findViewById(R.id.layout_bg);
        layoutResults = (RecyclerView) view.findViewById(R.id.layout_right_question);
        tvContinuePractice = (TextView) view.findViewById(R.id.tv_continue_practice);
        tvContinuePractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入继续练习
                intelligentPractice.continuePractice();
            }
        });
        levelProgressView = ((LevelProgressView) view.findViewById(R.id.layout_up_level));
        // The presenter must exist before loadData, which calls it directly.
        presenter = new IntelligentPaperResultPresenter(this);
        loadData();
    }

    private void initData(PaperInfo paperInfo) {
        paperInfo.getTotalScoreString();
        // The level bar is shown only when the paper has a before-gain status. Its popup opens
        // only if the level-up presenter was created and already holds info.
        if (paperInfo.getGainBeforeStatus() != null) {
            levelProgressView.setShowPopCallBack(new ShowPopCallBack() {
                @Override
                public void showPopWindow() {
                    if (updateLevelPresenter != null && updateLevelPresenter.getUpdateLevelInfo() != null) {
                        showUpdateLevelPopwindow();
                    }
                }
            });
            levelProgressView.setData(paperInfo.getGainBeforeStatus(), paperInfo.getGainAfterStatus(), paperInfo.getExpContent());
        } else {
            levelProgressView.setVisibility(View.GONE);
        }
        //////////设置答题时间//////////
        String time = paperInfo.getUseTime();
        if (StringUtils.isEmpty(time)) {
            tvTimer.setText("");
        } else {
            tvTimer.setText(time);
        }
        /////////////////////设置得分///////////////////////
        String score = paperInfo.getScore();
        if (StringUtils.isEmpty(score)) {
            tvScore.setText("");
        } else {
            tvScore.setText(score + "分");
        }
        /////////////////////设置得分类型///////////////////////
        Integer scoreInt = 0;
        try {
            scoreInt = Integer.valueOf(score);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int resId;
        // Bands: exactly 100 gets the first icon, 80–99 the second, 60–79 the third, and anything
        // lower the last. For example, "85" gives the second icon.
        if (scoreInt == 100) {
            resId = R.mipmap.icon_knowledge_emoj_wanmei;
        } else if (scoreInt >= 80) {
            resId = R.mipmap.icon_knowledge_emoj_henbang;
        } else if (scoreInt >= 60) {
            resId = R.mipmap.icon_knowledge_emoj_bucuo;
        } else {
            resId = R.mipmap.icon_knowledge_emoj_jiayou;
        }
        imgType.setImageResource(resId);
        // Only a perfect 100 gets the success backgrounds. A score of 99 still gets the failed
        // ones.
        if (scoreInt == 100) {
            layoutScoreBg.setBackgroundResource(R.mipmap.level_success);
            layoutBg.setBackgroundResource(R.mipmap.level_bg);
        } else {
            layoutScoreBg.setBackgroundResource(R.mipmap.level_faile);
            layoutBg.setBackgroundResource(R.mipmap.level_bg_failed);
        }
        /////////////////////设置经验值///////////////////////
        String expContent = paperInfo.getPracticeExp();
        if (!StringUtils.isEmpty(expContent)) {
            tvExpConntent.setText("+" + expContent);
        } else {
            tvExpConntent.setText("");
        }
        /////////////////////设置经验来源///////////////////////
        List<ExpDetail> details = paperInfo.getExpDetail();
        // Clearing first keeps a re-render, such as after showError, from doubling the rows.
        expLayouts.removeAllViews();
        if (details != null) {
            for (ExpDetail expDetail : details) {
                // Rows are appended to expLayouts, which is cleared above before each render.
                expLayouts.addView(getExpSourceView(expDetail));
            }
        }

        /////////////////////设置正确题目///////////////////////
        layoutResults.removeAllViews();
        // The result list must be non-null, since it is copied here and its size is read below.
        // The adapter gets its own copy.
        List<PaperResult.QuestionResultsBean> results = paperInfo.getQuestionResults();
        ArrayList<PaperResult.QuestionResultsBean> datas = new ArrayList<>();
        datas.addAll(results);
        layoutResults.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        PaperResultAdapter paperResultAdapter = new PaperResultAdapter(getContext());
        layoutResults.setAdapter(paperResultAdapter);
        paperResultAdapter.setData(datas, new RecyclerItemOnclick<String>() {
            @Override
            public void onclick(String s, int positon) {
                gotoPaperAnalysisFg(positon);
            }
        });
        // The continue button needs at least five results. For example, 4 results hide it and 5
        // show it.
        if (results.size() < 5) {
            tvContinuePractice.setVisibility(View.GONE);
        } else {
            tvContinuePractice.setVisibility(View.VISIBLE);
        }
        /////////////////////完成///////////////////////
    }

    /**
     * Builds one experience-source row. It is inflated with a null parent, so the row takes its
     * layout params from expLayouts when it is added.
     */
    private View getExpSourceView(ExpDetail expDetail) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_exp_source, null);
        TextView tvId = (TextView) view.findViewById(R.id.tv_exp);
        TextView tvName = (TextView) view.findViewById(R.id.tv_exp_detail);
        String id = expDetail.getId();
        if (StringUtils.isEmpty(id)) {
            tvId.setText("");
        } else {
            tvId.setText(id);
        }
        String content = expDetail.getName();
        if (StringUtils.isEmpty(content)) {
            tvName.setText("");
        } else {
            tvName.setText(content);
        }
        return view;
    }

    /**
     * Passes a fresh ArrayList copy of the question results and the tapped position to the
     * analysis fragment, together with the title, name and time used. The new fragment is added
     * into the content container.
     */
    public void gotoPaperAnalysisFg(int positon) {
        ArrayList<PaperResult.QuestionResultsBean> results = new ArrayList<>();
        results.addAll(presenter.getPaperInfo().getQuestionResults());
        addFragment(R.id.layout_content_parent, FragmentQuestionAnalysises.newInstance(results, positon, title, knowledgePointName, presenter.getPaperInfo().getUseTime()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_paper_result2;
    }

    @Override
    public void loadDataSuccess(PaperInfo paperInfo) {
        if (pageIsExist()) {
            // For an upgrade, the progress view stays up and drawing is deferred until the
            // level-up info arrives in the other loadDataSuccess.
            if (paperInfo.getIsUpGrade()) {
                updateLevelPresenter = new UpdateLevelPresenter(this);
                updateLevelPresenter.loadData();
            } else {
                hideProgress();
                setViewData();
            }
        }
    }

    /**
     * Called by the level-up presenter, so both the paper and the level-up info are now loaded
     * before drawing.
     */
    @Override
    public void loadDataSuccess(UpdateLevelInfo updateLevelInfo) {
        if (pageIsExist()) {
            hideProgress();
            setViewData();
        }
    }

    /**
     * Skipped when the activity is gone or finishing, because the popup is anchored to this
     * fragment's view.
     */
    public void showUpdateLevelPopwindow() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            upLevelPopwindow = new UpLevelPopwindow(getActivity());
            upLevelPopwindow.setData(updateLevelPresenter.getUpdateLevelInfo());
            upLevelPopwindow.showCenterInScreen(getView());
        }
    }

    @Override
    public void showError(String code, String errorMsg) {
        // If the paper already loaded, for example when only the level-up request failed, the
        // result is still drawn instead of the error page.
        if (pageIsExist()) {
            if (presenter.getPaperInfo() != null) {
                setViewData();
            } else {
                super.showError(code, errorMsg);
            }
        }
    }

    /**
     * Every render goes through here and draws the paper currently held by the presenter, guarded
     * by pageIsExist().
     */
    private void setViewData() {
        if (pageIsExist()) {
            PaperInfo paperInfo = presenter.getPaperInfo();
            initData(paperInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        presenter.loadData(practiceResultId);
    }

    @Override
    public void loadDataDelay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadData(practiceResultId);
            }
        }, 1000);
    }

    @Override
    public void showProgress(String msg) {
        if (pageIsExist()) {
            loadingView.startLoading(msg);
        }
    }
}
