/*
 * Shows the ranking for one practice: a header with the user's own score and rank, the type level
 * name and the averages from the loaded data, above a paged list that only supports loading more.
 * Arguments are read and RankListPresenter is created in onAttach, before initView builds the
 * views and calls loadData. The presenter reports back through loadDataSuccess, stopLoadMore and
 * showToast.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.presentation.presenters.RankListPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.adapter.RankListAdapter;
import com.dralenex.test.presentation.ui.widget.HeaderViewRankListView;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.common.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.dralenex.test.presentation.view.HomeWorkView;
import com.dralenex.test.presentation.view.RankListView;
import com.dralenex.test.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class FragmentRankList extends BaseLoadDataFragmentSaveStatus implements RankListView {


    private static final String ID = "id";
    /**
     * The stored key is scroe; both newInstance and onAttach go through this constant, so the two
     * sides agree.
     */
    private static final String SCORE = "scroe";
    private static final String RANK = "rank";
    private static final String TITLE = "title";

    private PullLoadMoreRecyclerView recyclerView;

    HeaderViewRankListView headerViewRankListView;
    /**
     * These empty defaults are replaced in onAttach whenever arguments exist; a key missing from
     * them gives null.
     */
    String studentLessonPracticeId = "";
    String typeLevelName = "";

    private RankListPresenter rankListPresenter;
    HomeWorkView homeWorkView;
    private String myScore;
    private String myRank;
    private String title;
    RankListAdapter rankListAdapter;


    /**
     * Rank comes before score in the parameters. typeLevelName is stored under a literal key
     * rather than a constant, and onAttach must use the same literal.
     */
    public static FragmentRankList newInstance(String rank, String score, String studentLessonPracticeId, String typeLevelName, String title) {

        FragmentRankList fragmentRankList = new FragmentRankList();

        Bundle bundle = new Bundle();
        bundle.putString(SCORE, score);
        bundle.putString(RANK, rank);
        bundle.putString(ID, studentLessonPracticeId);
        bundle.putString("type_level_name", typeLevelName);
        bundle.putString(TITLE, title);
        fragmentRankList.setArguments(bundle);
        return fragmentRankList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    /**
     * Runs before initView, so the arguments and presenter are ready when loadData is first called
     * there. The host activity must implement HomeWorkView or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            studentLessonPracticeId = bundle.getString(ID);
            typeLevelName = bundle.getString("type_level_name");
            title = bundle.getString(TITLE);
            myScore = bundle.getString(SCORE);
            myRank = bundle.getString(RANK);
        }
        rankListPresenter = new RankListPresenter(this);
        homeWorkView = (HomeWorkView) activity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setBackEvent();
        // The header is restyled: its divider line is hidden, and the title text and back arrow
        // are white on the color_3392e1 background.
        view.findViewById(R.id.line).setVisibility(View.GONE);
        if (!StringUtils.isEmpty(title)) {
            setActionTitle(title);
        } else {
            setActionTitle("");
        }
        setTitleTextColor(R.color.white);
        setTitleBgColor(R.color.color_3392e1);
        setBackIon(R.mipmap.left_arrow_white);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.ryv_student_lessons);
        headerViewRankListView = (HeaderViewRankListView) view.findViewById(R.id.ryv_header);
        recyclerView.setLinearLayout();

        // Pull-to-refresh is off and push-to-load-more is on; load-more requests go to
        // rankListPresenter.loadMore.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setPushRefreshEnable(true);
        // The header view is attached to the inner RecyclerView, not to the
        // PullLoadMoreRecyclerView wrapper.
        headerViewRankListView.attachTo(recyclerView.getRecyclerView());
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                rankListPresenter.loadMore();
            }
        });

        rankListAdapter = new RankListAdapter(getContext());
        recyclerView.setAdapter(rankListAdapter);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getResources().getColor(R.color.color_light_gray)).sizeResId(R.dimen.divider).build());

        // Tapping the error view retries the first load with the same id.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        rankListPresenter.loadData(studentLessonPracticeId);
    }


    /**
     * The header mixes values passed in at creation (score, rank, type level name) with averages
     * from the loaded RankList; the rank entries go to the adapter.
     */
    @Override
    public void loadDataSuccess(RankList datas) {
        headerViewRankListView.setData(myScore, myRank, typeLevelName, datas.getAvg(), datas.getAvgTime());
        rankListAdapter.setDatas(datas.getRanksDataList());
    }

    /**
     * Called by the presenter to end the list's load-more progress.
     */
    @Override
    public void stopLoadMore() {
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortToast(getContext(), msg);
    }
}
