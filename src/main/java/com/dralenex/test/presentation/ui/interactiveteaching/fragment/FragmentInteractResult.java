/*
 * Shows the outcome of an interactive-teaching chapter: a grid of per-question results, a star row
 * and, when a commit is requested, an experience and level-progress section. initView reads the
 * arguments, starts InteractResultPresenter and, if commitResult is set,
 * CommitTeachingResultPresenter. The results arrive through loadSuccess, and the experience info
 * through loadDataSuccess(ExpInfoAfterCommitResult). When that info reports an upgrade,
 * UpdateLevelPresenter is also loaded. The two flags loadResultData and loadCommitResultData must
 * both be true before updateExpUI fills the experience section, so the result and commit requests
 * may finish in either order.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ExpDetail;
import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.presentation.presenters.CommitTeachingResultPresenter;
import com.dralenex.test.presentation.presenters.InteractResultPresenter;
import com.dralenex.test.presentation.presenters.UpdateLevelPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.callBack.ShowPopCallBack;
import com.dralenex.test.presentation.ui.interactiveteaching.adapter.InteractResultAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.paperresult.LevelProgressView;
import com.dralenex.test.presentation.ui.widget.popwindow.UpLevelPopwindow;
import com.dralenex.test.presentation.view.CommitTeachingResultView;
import com.dralenex.test.presentation.view.InteractResultView;
import com.dralenex.test.presentation.view.InteractView;
import com.dralenex.test.presentation.view.UpdateLevelView;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FragmentInteractResult extends BaseLoadDataFragment implements
        InteractResultView, UpdateLevelView, CommitTeachingResultView {
    private static final String TITLE = "title";
    public static final String RESULT = "result";
    private TextView tvScore;
    private ImageView imgStarLeft;
    private ImageView imgStarRight;
    private ImageView imgStarMiddle;
    private TextView tvGotoFirst;
    private RecyclerView layoutResults;
    private LinearLayout expLayouts;
    private InteractResultPresenter presenter;
    private String title;
    private String imgDir;
    /**
     * When false, no commit request is made, so loadCommitResultData stays false and the
     * experience section hidden in initView is never shown.
     */
    private boolean commitResult;
    /**
     * Percentage from initData, 0 to 100; updateExpUI uses it to choose the emoji image.
     */
    private int scoreInt;//显示成绩
    private TextView tvExpConntent;
    private LinearLayout layoutExps;
    private TextView expContent;
    private View layoutExp;
    private ImageView imgType;
    private UpdateLevelPresenter updateLevelPresenter;
    private LevelProgressView levelProgressView;
    private InteractView interactView;
    private UpLevelPopwindow upLevelPopwindow;
    private ExpInfoAfterCommitResult expInfoAfterCommitResult;
    private CommitTeachingResultPresenter commitTeachingResultPresenter;
    private String chapterId;

    /**
     * The bundle keys here must match those read in initView; "title" is the same string as TITLE.
     */
    public static FragmentInteractResult newInstance(String chapterId, String title, String imgDir, boolean commitResult) {
        FragmentInteractResult fragment = new FragmentInteractResult();
        Bundle bundle = new Bundle();
        bundle.putString("chapterId", chapterId);
        bundle.putString("title", title);
        bundle.putString("imgDir", imgDir);
        bundle.putBoolean("commitResult", commitResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // chapterId must be read before the commit request below, which sends it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(TITLE);
           chapterId = bundle.getString("chapterId");
            imgDir = bundle.getString("imgDir");
            commitResult = bundle.getBoolean("commitResult");
        }
        if (commitResult) {
            commitTeachingResultPresenter = new CommitTeachingResultPresenter(this);
            commitTeachingResultPresenter.loadData("", chapterId);
        }
        initHeadView(R.id.action_bar_header);
        setBackEvent();
        if (!StringUtils.isEmpty(title)) {
            setActionTitle(title);
        } else {
            setActionTitle("");
        }
        // Both the error view and the update view retry through loadData, which asks
        // InteractResultPresenter again.
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        loadingView.showUpdateView(true);
        loadingView.setUpdateViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        expContent = (TextView) view.findViewById(R.id.tv_exp);
        layoutExps = (LinearLayout) view.findViewById(R.id.layout_exp_list);
        imgType = (ImageView) view.findViewById(R.id.img_type);
        tvExpConntent = (TextView) view.findViewById(R.id.tv_exp);
        expLayouts = (LinearLayout) view.findViewById(R.id.layout_exp_list);
        layoutResults = (RecyclerView) view.findViewById(R.id.layout_right_question);
        imgStarLeft = (ImageView) view.findViewById(R.id.img_start_first);
        imgStarRight = (ImageView) view.findViewById(R.id.img_start_third);
        imgStarMiddle = (ImageView) view.findViewById(R.id.img_start_second);
        tvGotoFirst = (TextView) view.findViewById(R.id.tv_gofirst);
        layoutExp = view.findViewById(R.id.layout_exp);
        // Goes back by removing this fragment rather than opening another one.
        tvGotoFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                removeFragment();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        levelProgressView = (LevelProgressView) view.findViewById(R.id.layout_up_level);
        // The presenter must exist before loadData runs at the end of this method, and before
        // either retry listener fires.
        presenter = new InteractResultPresenter(this);
        // Both stay hidden until updateExpUI finds a nonzero experience gain.
        layoutExp.setVisibility(View.GONE);
        levelProgressView.setVisibility(View.GONE);
        loadData();
    }

    /**
     * Counts the results by getCorrect(): 1 is right, 0 is wrong, and any other value counts in
     * jiangyiCount, which is left out of the score.
     */
    private void initData(final List<InteractResult> results) {
        int i = 0, result, total = 0, right = 0, jiangyiCount = 0, wrong = 0;
        for (i = 0; i < results.size(); i++) {
            result = results.get(i).getCorrect();
            total++;
            if (result == 1) {
                right++;
            } else if (result == 0) {
                wrong++;
            } else {
                jiangyiCount++;
            }
        }
        tvScore.setText("完成学习");
        // Only the right and wrong answers are scored. Example: 3 right, 1 wrong and 2 others give
        // 3 / 4 * 100 = 75. If every item is in jiangyiCount, right + wrong would be 0, so the
        // score is set to 100 instead of dividing.
        if (jiangyiCount != total) {
            scoreInt = (int) ((double) right / (double) (right + wrong) * 100);
        } else {
            scoreInt = 100;
        }
        // Passing 100 selects the first branch of setStartStatus, so all three lit star images are
        // shown.
        setStartStatus(100);
        // Clears the grid so that a second call to initData (from setViewData) rebuilds it rather
        // than stacking on the old one.
        layoutResults.removeAllViews();
        ArrayList<InteractResult> datas = new ArrayList<>();
        datas.addAll(results);
        // Five results per row.
        layoutResults.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        InteractResultAdapter adapter = new InteractResultAdapter(getContext());
        layoutResults.setAdapter(adapter);
        // The click hands the full list and the tapped position to the analysis page, so it can
        // open at that question.
        adapter.setData(datas, new RecyclerItemOnclick<String>() {
            @Override
            public void onclick(String s, int positon) {
                gotoPaperAnalysisFg(results, positon);
            }
        });
    }

    /**
     * Picks the star images by band: 100 lights all three, 80 to 99 greys the right star, 60 to 79
     * also greys the middle one, and anything lower greys all three.
     */
    private void setStartStatus(int progress) {
        if (progress == 100) {
            //all right
            imgStarRight.setImageResource(R.mipmap.star_r);
            imgStarLeft.setImageResource(R.mipmap.star_l);
            imgStarMiddle.setImageResource(R.mipmap.star_m);
        } else if (progress >= 80) {
            /*
            * 80-99
            * */
            imgStarRight.setImageResource(R.mipmap.star_r_gray);
            imgStarLeft.setImageResource(R.mipmap.star_l);
            imgStarMiddle.setImageResource(R.mipmap.star_m);
        } else if (progress >= 60) {
            /*
            *60-79*/
            imgStarRight.setImageResource(R.mipmap.star_r_gray);
            imgStarLeft.setImageResource(R.mipmap.star_l);
            imgStarMiddle.setImageResource(R.mipmap.star_m_gray);
        } else {
            imgStarRight.setImageResource(R.mipmap.star_r_gray);
            imgStarLeft.setImageResource(R.mipmap.star_l_gray);
            imgStarMiddle.setImageResource(R.mipmap.star_m_gray);

        }
    }

    /**
     * Inflates one experience-source row with no parent, so the caller must add it to expLayouts.
     * A missing id or name shows as empty text.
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
     * The analysis factory takes an ArrayList, so the list is copied into one before the fragment
     * is added on top of this one.
     */
    public void gotoPaperAnalysisFg(List<InteractResult> results, int positon) {

        ArrayList<InteractResult> resultArrayList = new ArrayList<>();
        resultArrayList.addAll(results);
        FragmentInteractAnalysises fragmentInteractAnalysises = FragmentInteractAnalysises.
                newInstance(resultArrayList, positon, title, imgDir);
        addFragment(fragmentInteractAnalysises);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_result;
    }

    @Override
    public void loadSuccess(List<InteractResult> result) {
        // The flag is set before the gate check, so updateExpUI runs here if the commit data has
        // already arrived.
        loadResultData = true;
        initData(result);
        setCommitResultData();
    }

    private void setCommitResultData() {
        // The experience section needs both the result list (for scoreInt) and
        // expInfoAfterCommitResult, so it is drawn only when both loads have finished.
        if (loadCommitResultData && loadResultData) {
            updateExpUI();
        }
    }

    @Override
    public void loadDataSuccess(UpdateLevelInfo updateLevelInfo) {
        // Reached only in the upgrade case. The result grid is rebuilt from the presenter's list,
        // and the flag is then set so the gate can open.
        if (pageIsExist()) {
            setViewData();
            loadCommitResultData = true;
            setCommitResultData();
        }
    }

    public void showUpdateLevelPopwindow() {
        // Only shows the popup while the activity is alive, because the popup is attached to this
        // fragment's view.
        if (getActivity() != null && !getActivity().isFinishing()) {
            upLevelPopwindow = new UpLevelPopwindow(getActivity());
            upLevelPopwindow.setData(updateLevelPresenter.getUpdateLevelInfo());
            upLevelPopwindow.showCenterInScreen(getView());
        }
    }

    @Override
    public void showError(String error, String message) {
        // The results are read locally, so only the level-info request fails here. The experience
        // section is then shown without the popup.
        if (pageIsExist() && expInfoAfterCommitResult != null) {
            loadCommitResultData = true;
            setCommitResultData();
        }
    }

    /**
     * Reads the list InteractResultPresenter already holds, without a new request.
     */
    private void setViewData() {
        if (pageIsExist()) {
            List<InteractResult> dataList = presenter.getDataList();
            initData(dataList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadData() {
        // The empty first argument and chapterId match the commit request sent from initView.
        presenter.loadData("", chapterId);
    }

    public void showProgress(String msg) {
        // Skips the spinner once the page is gone, as the other callbacks do.
        if (pageIsExist()) {
            loadingView.startLoading(msg);
        }
    }

    /**
     * These two flags gate updateExpUI. Each is set once its own load has finished; for an upgrade,
     * loadCommitResultData also waits for the level-info request. Neither is ever reset.
     */
    boolean loadCommitResultData = false;
    boolean loadResultData = false;

    @Override
    public void loadDataSuccess(ExpInfoAfterCommitResult expInfoAfterCommitResult) {
        if (pageIsExist()) {
            // Kept for updateExpUI, for showError's null check and for the progress bar data.
            this.expInfoAfterCommitResult = expInfoAfterCommitResult;
            // For an upgrade, the level info is fetched first, so the popup has data when the bar
            // finishes.
            if (expInfoAfterCommitResult.isUpGrade()) {
                updateLevelPresenter = new UpdateLevelPresenter(this);
                updateLevelPresenter.loadData();
            } else {
                // Without an upgrade there is no level info to wait for, so the commit side counts
                // as done.
                loadCommitResultData = true;
                setCommitResultData();
            }
        }
    }

    private void updateExpUI() {
        // A gain of 0 leaves the whole experience section hidden, as set in initView.
        int expContent = expInfoAfterCommitResult.getGainAllExp();
        if (expContent != 0) {
            layoutExp.setVisibility(View.VISIBLE);
            levelProgressView.setVisibility(View.VISIBLE);
            int imgRes;
            // Uses the same bands as the stars. Example: a scoreInt of 75 falls to the
            // icon_knowledge_emoj_bucuo image.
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
            // Without a before-status there is nothing to animate, so the bar is hidden again.
            if (expInfoAfterCommitResult.getGainBeforeStatus() != null) {
                levelProgressView.setShowPopCallBack(new ShowPopCallBack() {
                    @Override
                    public void showPopWindow() {
                        // The popup needs UpdateLevelInfo, which exists only in the upgrade case
                        // and only once that request has succeeded. Otherwise the bar's callback
                        // does nothing.
                        if (updateLevelPresenter != null && updateLevelPresenter.getUpdateLevelInfo() != null) {
                            showUpdateLevelPopwindow();
                        }
                    }
                });
                levelProgressView.setData(expInfoAfterCommitResult.getGainBeforeStatus(),
                        expInfoAfterCommitResult.getGainAfterStatus(), expInfoAfterCommitResult.getExpContent());
            } else {
                //no level info
                levelProgressView.setVisibility(View.GONE);
            }
            // Shows the total gain with a leading plus sign, for example "+20".
            tvExpConntent.setText("+" + expContent);
            List<ExpDetail> details = expInfoAfterCommitResult.getExpDetail();
            // Cleared first so that a repeated call does not duplicate the source rows. A null
            // detail list leaves the list empty.
            expLayouts.removeAllViews();
            if (details != null) {
                for (ExpDetail expDetail : details) {
                    expLayouts.addView(getExpSourceView(expDetail));
                }
            }
        }
    }
}
