/*
 * Shows a level ranking list with a header for the given rank and level, and loads rows on demand
 * through LevelRankPresenter. The rank and level strings travel from newInstance through the
 * fragment arguments into initView, which hands them to the header. The first load starts at the
 * end of initView; later loads come from pushing at the bottom of the list or tapping the error
 * view. The presenter answers through the LevelRankView callbacks: loadDataSuccess gives the rows
 * to the adapter, and stopLoadMore ends the list's loading state.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.presentation.presenters.LevelRankPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.adapter.LevelRankAdapter;
import com.dralenex.test.presentation.ui.widget.HeaderViewLevelListView;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.common.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.dralenex.test.presentation.view.LevelRankView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FragmentLevelRankList extends BaseLoadDataFragmentSaveStatus implements LevelRankView{

    private PullLoadMoreRecyclerView recyclerView;
    private LevelRankPresenter levelRankPresenter;

    LevelRankAdapter rankListAdapter;
    HeaderViewLevelListView headView;
    private String level;
    private String rank;

    /**
     * The keys "rank" and "level" must match the ones initView reads back, or both values arrive
     * as null.
     */
    public static FragmentLevelRankList newInstance(String rank,String level) {
        FragmentLevelRankList fragmentLevelRankList = new FragmentLevelRankList();
        Bundle bundle = new Bundle();
        bundle.putString("rank",rank);
        bundle.putString("level",level);
        fragmentLevelRankList.setArguments(bundle);
        return fragmentLevelRankList;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter is built here, before the view is set up, so loadData in initView and the
        // listeners always find it.
        levelRankPresenter = new LevelRankPresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, level and rank stay null and are passed to the header as null.
        if (bundle != null) {
            level = bundle.getString("level");
            rank = bundle.getString("rank");
        }
        initHeadView(R.id.action_bar_header);
        setBackEvent();
        setActionTitle("等级排行榜");
        view.findViewById(R.id.line).setVisibility(View.GONE);
        setTitleBgColor(R.color.color_3392e1);
        setBackIon(R.mipmap.left_arrow_white);
        setTitleTextColor(R.color.white);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // Tapping the error view retries the same load.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.ryv_student_lessons);
        recyclerView.setLinearLayout();
        // Only bottom-push loading is enabled, which is why onRefresh below has an empty body.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setPushRefreshEnable(true);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Load-more makes the same argument-free presenter call as the first load.
                loadData();
            }
        });

        headView = (HeaderViewLevelListView)view.findViewById(R.id.ryv_header);
        // The header is attached to the inner RecyclerView, not to the pull wrapper.
        headView.attachTo(recyclerView.getRecyclerView());
        headView.setData(level,rank);

        rankListAdapter = new LevelRankAdapter(getContext());
        recyclerView.setAdapter(rankListAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.color_light_gray))
                .sizeResId(R.dimen.divider)
                .build());

        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        // The first load is started once every view, adapter and listener above is ready to take
        // the callbacks.
        loadData();
    }

    private void loadData() {
        levelRankPresenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_rank_list;
    }

    @Override
    public void loadDataSuccess(List<LevelRank.RankInfo> levelRank) {
        // The rows go straight to the adapter.
        rankListAdapter.setDatas(levelRank);
    }

    @Override
    public void stopLoadMore() {
        // This is called back by the presenter to tell the list widget that the load-more request
        // has finished.
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortToast(getContext(), msg);
    }
}
