/*
 * Shows the result of one finished practice paper: initView reads the practice result id from the
 * arguments and asks HomeworkPaperResultPresenter to load it, and the loaded PaperInfo then fills
 * the score, rank, time, experience rows, question grid and action buttons in initData. When the
 * result reports an upgrade, rendering waits until UpdateLevelPresenter has also loaded level
 * info, which the level progress popup later shows. Grid items, the ranking link and the history
 * link open child fragments in R.id.layout_content_parent, and each waits until the presenter
 * holds paper info. The host activity must implement HomeWorkView, since it supplies the
 * next-practice action and the ids used for history.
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
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.presentation.presenters.HomeworkPaperResultPresenter;
import com.dralenex.test.presentation.presenters.UpdateLevelPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.adapter.PaperResultAdapter;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.callBack.ShowPopCallBack;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.paperresult.LevelProgressView;
import com.dralenex.test.presentation.ui.widget.popwindow.UpLevelPopwindow;
import com.dralenex.test.presentation.view.HomeWorkView;
import com.dralenex.test.presentation.view.PaperResultView;
import com.dralenex.test.presentation.view.PraticeHistoryView;
import com.dralenex.test.presentation.view.UpdateLevelView;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷结果界面
 */
public class FragmentPaperResult extends BaseLoadDataFragmentSaveStatus implements PaperResultView, PraticeHistoryView, UpdateLevelView {
    /**
     * Argument keys; the second title uses the literal key "secondTitle" in both newInstance and
     * initView.
     */
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    private TextView tvScore;
    private View LayoutSeeMoreRanks;
    private RecyclerView layoutResults;
    View layoutMoreQuestions;
    TextView tvMoreQuestions;
    TextView tvHistory;
    private TextView tvTimer;
    private TextView tvRankNum;
    /**
     * 本次练习id
     */
    private String practiceResultId;
    public static final String RESULT = "result";
    private ImageView img;
    private HomeworkPaperResultPresenter presenter;
    /**
     * 标题
     */
    private String title;
    private LevelProgressView levelProgressView;
    /**
     * Read from the arguments; initView checks it for 1 before the first load, and initData sets
     * it to 1 when level progress is shown.
     */
    private int type;
    private TextView expContent;
    private LinearLayout layoutExps;
    private String secondTitle;
    private ImageView imgType;
    private TextView tvExpConntent;
    private LinearLayout expLayouts;
    /**
     * 获取升级情况
     */
    private UpdateLevelPresenter updateLevelPresenter;
    private UpLevelPopwindow upLevelPopwindow;
    /**
     * Assigned in onAttach by casting the activity, so a host that does not implement HomeWorkView
     * throws ClassCastException there.
     */
    HomeWorkView homeWorkView;
    /**
     * 顶部的背景view
     */
    private View layoutScoreBg;
    /**
     * 最外层背景的view
     */
    private View layoutBg;
    /**
     * 是否加载历史数据成功
     */
    private boolean loadHistoryData;
    boolean updateData;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the fragment; onDestroyView clears its pending reloads.
     */
    private Handler handler = new Handler();

    public static FragmentPaperResult newInstance(int type, String practiceResultId, String secondTitle, String title) {
        FragmentPaperResult fragment = new FragmentPaperResult();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT, practiceResultId);
        bundle.putString(TITLE, title);
        bundle.putString("secondTitle", secondTitle);
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeWorkView = (HomeWorkView) activity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Fields are set only when the result id key exists; otherwise they stay null or 0, and
        // loadData runs with a null id.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(RESULT)) {
            practiceResultId = bundle.getString(RESULT);
            title = bundle.getString(TITLE);
            secondTitle = bundle.getString("secondTitle");
            type = bundle.getInt(TYPE);
        }
        initHeadView(R.id.action_bar_header);
        setBackEvent();
        // With title "A" and secondTitle "B" the bar reads "【A】B"; an empty secondTitle leaves the
        // bar blank even when title is set.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(title)) {
            builder.append("【" + title + "】");
        }
        if (!StringUtils.isEmpty(secondTitle)) {
            builder.append(secondTitle);
            setActionTitle(builder.toString());
        } else {
            setActionTitle("");
        }
        loadingView = ((LoadingView) view.findViewById(R.id.lv_loading));
        // The error view and the update view both retry through loadData with the same id.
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
        tvScore = ((TextView) view.findViewById(R.id.tv_score));
        LayoutSeeMoreRanks = (view.findViewById(R.id.tv_see_more_ranks));
        layoutResults = ((RecyclerView) view.findViewById(R.id.layout_right_question));
        LayoutSeeMoreRanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoRankFg();
            }
        });
        layoutMoreQuestions = (view.findViewById(R.id.layout_more_questions));
        tvMoreQuestions = ((TextView) view.findViewById(R.id.tv_more_questions));
        tvHistory = ((TextView) view.findViewById(R.id.tv_history));
        tvTimer = (TextView) view.findViewById(R.id.tv_timer);
        tvRankNum = ((TextView) view.findViewById(R.id.tv_rank_num));
        img = ((ImageView) view.findViewById(R.id.img));
        layoutMoreQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as state: initData sets "返回" when no next paper exists,
                // so the click closes the page. Otherwise the click continues with the next
                // practice id, and it is ignored before data loads or when there is no next paper.
                if (tvMoreQuestions.getText().toString().equals("返回")) {
                    removeFragment();
                } else {
                    if (presenter == null || presenter.getPaperInfo() == null) {
                        return;
                    }
                    if (!presenter.getPaperInfo().hasNext())
                        return;
                    homeWorkView.continuePratice(presenter.getNextStudentLessonPracticeId());
                }
            }
        });
        // expContent and tvExpConntent both point at R.id.tv_exp, and layoutExps and expLayouts
        // both point at R.id.layout_exp_list; initData writes through tvExpConntent and
        // expLayouts.
        levelProgressView = (LevelProgressView) view.findViewById(R.id.layout_up_level);
        expContent = (TextView) (view.findViewById(R.id.tv_exp));
        layoutExps = (LinearLayout) (view.findViewById(R.id.layout_exp_list));
        imgType = (ImageView) (view.findViewById(R.id.img_type));
        tvExpConntent = (TextView) (view.findViewById(R.id.tv_exp));
        expLayouts = (LinearLayout) (view.findViewById(R.id.layout_exp_list));
        layoutScoreBg = view.findViewById(R.id.layout_score_bg);
        layoutBg = view.findViewById(R.id.layout_bg);
        tvHistory.setText(R.string.see_history);
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHistoryPaperFg();
            }
        });
        presenter = new HomeworkPaperResultPresenter(this);
        // Runs before the first loadData, so the presenter gets the value 3 from
        // setFaileLoadDataCount before any request.
        if (type == 1) {
            presenter.setFaileLoadDataCount(3);
        }
        loadData();
    }

    /**
     * Fills every result view from one PaperInfo. It may run more than once, after a success and
     * again from showError, so containers are cleared before they are refilled.
     */
    private void initData(PaperInfo paperInfo) {
        paperInfo.getTypeLevelName();
        // The level bar appears only when a gain-before status exists. Its popup opens only if
        // UpdateLevelPresenter exists and holds info, which happens only on the upgrade path in
        // loadDataSuccess.
        if (paperInfo.getGainBeforeStatus() != null) {
            levelProgressView.setShowPopCallBack(new ShowPopCallBack() {
                @Override
                public void showPopWindow() {
                    if (updateLevelPresenter == null || updateLevelPresenter.getUpdateLevelInfo() == null)
                        return;
                    showUpdateLevelPopwindow();
                }
            });
            levelProgressView.setVisibility(View.VISIBLE);
            levelProgressView.setData(paperInfo.getGainBeforeStatus(), paperInfo.getGainAfterStatus(), paperInfo.getExpContent());
            type = 1;
        } else {
            levelProgressView.setVisibility(View.GONE);
        }
        String useTime = paperInfo.getUseTime();
        if (StringUtils.isEmpty(useTime)) {
            tvTimer.setText("");
        } else {
            tvTimer.setText(useTime);
        }
        String rank = paperInfo.getRank();
        if (StringUtils.isEmpty(rank)) {
            tvRankNum.setText("");
        } else {
            tvRankNum.setText("第" + rank + "名");
        }
        String score = paperInfo.getScore();
        if (StringUtils.isEmpty(score)) {
            tvScore.setText("");
        } else {
            tvScore.setText(score + "分");
        }
        // A null or non-numeric score leaves 0. "100" picks wanmei, 80–99 picks henbang (e.g.
        // "85"), 60–79 picks bucuo, and anything lower, or a parse failure, picks jiayou.
        Integer scoreInt = 0;
        try {
            scoreInt = Integer.valueOf(score);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int imgRes;
        if (scoreInt == 100) {
            imgRes = R.mipmap.icon_knowledge_emoj_wanmei;
        } else if (scoreInt >= 80) {
            imgRes = R.mipmap.icon_knowledge_emoj_henbang;
        } else if (scoreInt >= 60) {
            imgRes = R.mipmap.icon_knowledge_emoj_bucuo;
        } else {
            imgRes = R.mipmap.icon_knowledge_emoj_jiayou;
        }
        imgType.setImageResource(imgRes);
        String expContent = paperInfo.getPracticeExp();
        if (!StringUtils.isEmpty(expContent)) {
            tvExpConntent.setText("+" + expContent);
        } else {
            tvExpConntent.setText("");
        }
        List<ExpDetail> details = paperInfo.getExpDetail();
        // Clearing first keeps a repeated initData from stacking duplicate experience rows.
        expLayouts.removeAllViews();
        if (details != null) {
            for (ExpDetail expDetail : details) {
                expLayouts.addView(getExpSourceView(expDetail));
            }
        }
        paperInfo.getCurrentNum();
        layoutResults.removeAllViews();
        List<PaperResult.QuestionResultsBean> results = paperInfo.getQuestionResults();
        final ArrayList<PaperResult.QuestionResultsBean> datas = new ArrayList<>();
        // getQuestionResults must not be null, because addAll on null throws NullPointerException;
        // the copy is the list shared with the click handler.
        datas.addAll(results);
        // Five columns per row, so 12 questions lay out as rows of 5, 5 and 2.
        layoutResults.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        PaperResultAdapter paperResultAdapter = new PaperResultAdapter(getContext());
        layoutResults.setAdapter(paperResultAdapter);
        paperResultAdapter.setData(datas, new RecyclerItemOnclick<String>() {
            @Override
            public void onclick(String s, int positon) {
                // Passes the full copied list and the tapped index, so the analysis page can start
                // at that question.
                gotoPaperAnalysisFg(datas, positon);
            }
        });
        // Only a score of exactly 100 gets the success backgrounds and "再来一组"; 99 or an unparsable
        // score gets the failure set and "再试一次".
        if (scoreInt == 100) {
            layoutScoreBg.setBackgroundResource(R.mipmap.level_success);
            tvMoreQuestions.setText("再来一组");
            layoutBg.setBackgroundResource(R.mipmap.level_bg);
        } else {
            layoutScoreBg.setBackgroundResource(R.mipmap.level_faile);
            tvMoreQuestions.setText("再试一次");
            layoutBg.setBackgroundResource(R.mipmap.level_bg_failed);
        }
        layoutMoreQuestions.setVisibility(View.VISIBLE);

        // Runs after the score-based label so that "返回" overrides it; the click listener in
        // initView checks for this exact text.
        if (!paperInfo.hasNext()) {
            tvMoreQuestions.setText("返回");
            img.setVisibility(View.GONE);
        }
        if (paperInfo.hasHistory()) {
            tvHistory.setVisibility(View.VISIBLE);
        } else {
            tvHistory.setVisibility(View.GONE);
        }
    }

    public void gotoPaperAnalysisFg(ArrayList<PaperResult.QuestionResultsBean> datas, int positon) {
        if (presenter == null || presenter.getPaperInfo() == null) {
            return;
        }
        // Hands the analysis page the type level name and use time from the presenter's current
        // paper info.
        addFragment(R.id.layout_content_parent, FragmentQuestionAnalysises.newInstance(datas, positon, title, presenter.getTypeLevelName(), presenter.getPaperInfo().getUseTime()));
    }

    public void gotoHistoryPaperFg() {
        if (presenter == null || presenter.getPaperInfo() == null) {
            return;
        }
        // Most ids come from the host activity; only the class id comes from the presenter.
        addFragment(R.id.layout_content_parent, FragmentHistoryPaper.newInstance(homeWorkView.getRegisterId(), presenter.getClazzId(), homeWorkView.getStudentLessonId(), homeWorkView.getTypeId(), homeWorkView.getLevelId(), "1", secondTitle, title, null));
    }

    public void gotoRankFg() {
        if (presenter == null || presenter.getPaperInfo() == null) {
            return;
        }
        addFragment(R.id.layout_content_parent, FragmentRankList.newInstance(presenter.getRank(), presenter.getScore(), presenter.getStudentLessonPracticeId(), presenter.getTypeLevelName(), title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paper_result2;
    }

    @Override
    public void loadDataSuccess(PaperInfo data) {
        if (data.getIsUpGrade()) {
            updateLevelPresenter = new UpdateLevelPresenter(this);
            updateLevelPresenter.loadData();
        } else {
            hideProgress();
            setViewData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Removes any pending delayed reload before the views go away, so the runnable cannot call
        // the presenter afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        presenter.loadData(practiceResultId);
    }

    @Override
    public void loadDataDelay() {
        // Retries the same load after 1000 ms on the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadData(practiceResultId);
            }
        }, 1000);
    }

    public void startProgressDialog() {
        showProgressDialog(getString(R.string.loading_data));
    }

    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void commitSuccess(PracticeHistory data) {
        loadHistoryData = true;
    }

    @Override
    public void loadDataSuccess(UpdateLevelInfo data) {
        setViewData();
    }

    private void setViewData() {
        // Relies on the presenter already holding the PaperInfo from a successful load; initData
        // reads it directly.
        PaperInfo paperInfo = presenter.getPaperInfo();
        initData(paperInfo);
    }

    public void showUpdateLevelPopwindow() {
        // A finishing or detached activity cannot host the popup, so nothing is created in that
        // case.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        upLevelPopwindow = new UpLevelPopwindow(getActivity());
        upLevelPopwindow.setData(updateLevelPresenter.getUpdateLevelInfo());
        upLevelPopwindow.showCenterInScreen(getView());
    }

    @Override
    public void showError(String errors, String msg) {
        // If paper info already loaded, as when only the upgrade-info request fails, the result is
        // still rendered. Only a missing paper falls back to the base error display.
        if (presenter.getPaperInfo() != null) {
            hideProgress();
            setViewData();
        } else {
            super.showError(errors, msg);
        }
    }

    /**
     * Builds one experience row. The id is shown with a leading "+", and "奖励" is removed from the
     * name, so "X奖励" shows as "X". A null name throws at replace.
     */
    private View getExpSourceView(ExpDetail s) {
        // Inflating with a null parent means the row's root layout params are not applied until
        // expLayouts adds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_exp_source, null);
        TextView tvId = (TextView) view.findViewById(R.id.tv_exp);
        TextView tvName = (TextView) view.findViewById(R.id.tv_exp_detail);
        String id = s.getId();
        if (StringUtils.isEmpty(id)) {
            tvId.setText("");
        } else {
            tvId.setText("+" + id);
        }
        String content = s.getName().replace("奖励", "");
        if (StringUtils.isEmpty(content)) {
            tvName.setText("");
        } else {
            tvName.setText(content);
        }
        return view;
    }

    @Override
    public void commitError(String errors, String msg) {
        // Failures with an empty message show no feedback.
        if (!StringUtils.isEmpty(msg))
            ToastUtil.showShortToast(getActivity(), msg);
    }

    @Override
    public void showProgress(String msg) {
        // The loading view is touched only while pageIsExist reports the page is present.
        if (pageIsExist())
            loadingView.startLoading(msg);
    }
}
