/*
 * Shows a student's collected wrong questions, one subject at a time, as a paged list under a row
 * of subject tabs. At startup ErrorCollectSubjectPresenter fetches the subjects.
 * loadSubjectDataSuccess builds the tabs and calls refresh(), which asks ErrorCollectListPresenter
 * for a page of ten. loadDataSuccess then replaces or extends listTotal, depending on whether the
 * adapter was cleared. Paging state lives in beiginIndex: load-more moves it forward, an empty
 * extra page moves it back, and removing a viewed question lowers it by one. Opening a question
 * records clickPosition, and onResume uses a shared-preferences flag to drop that row on return.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.presentation.presenters.ErrorCollectListPresenter;
import com.dralenex.test.presentation.presenters.ErrorCollectSubjectPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityAnalysis;
import com.dralenex.test.presentation.ui.adapter.CollectErrorAdapter;
import com.dralenex.test.presentation.ui.adapter.HomeSubjectAdapter;
import com.dralenex.test.presentation.ui.callBack.RefreshListDataCallBack;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ErrorCollectListView;
import com.dralenex.test.presentation.view.ErrorCollectShaiXuanView;
import com.dralenex.test.presentation.view.ErrorCollectSubjectView;
import com.dralenex.test.utils.SharedPreferencesUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentErrorCollectListNew extends BaseLoadDataFragment implements ErrorCollectListView, ErrorCollectSubjectView, BGARefreshLayout.BGARefreshLayoutDelegate, ErrorCollectShaiXuanView {
    private ErrorCollectListPresenter errorCollectListPresenter;
    private CollectErrorAdapter collectErrorAdapter;
    private RecyclerView rlv_ercoll_list;
    private BGARefreshLayout rl_modulename_refresh;
    /**
     * Offset of the most recently requested page, sent as a string to the list presenter; reset to
     * 0 when the retry view is tapped or a subject is chosen.
     */
    private int beiginIndex = 0;
    private String subjectId;//科目Id
    private String pointId;//知识点Id
    private String pointName;
    /**
     * Page size, set to 10 in initView; also the step by which beiginIndex moves when paging.
     */
    private int count;
    /**
     * Filter passed by refresh() and load-more; initView sets it to "0" and nothing here changes
     * it afterwards.
     */
    private String type;
    private ArrayAdapter<String> adapter;
    private ErrorCollectSubjectPresenter errorCollectSubjectPresenter;
    private HomeSubjectAdapter mHomeSubjectAdapter;
    private Spinner spinner_option;
    private RecyclerView rlv_subject;
    private View view_replace;
    public LinearLayout imgBtn_back;
    private ImageView img_back;
    private RelativeLayout rl_subject;
    private LinearLayout ll_touch_performClcik;
    private TextView tv_shaixuan;

    private RefreshListDataCallBack refreshListDataCallBack;
    /**
     * Every question loaded so far for the current subject, given to the adapter as its data list
     * and renumbered after each change.
     */
    private List<ErrorCollect> listTotal;
    private boolean isClickItem;
    /**
     * True while a load-more request is outstanding, so showNodata can tell an empty extra page
     * from an empty subject.
     */
    private boolean isLoadMore;
    private boolean isShow = false;
    public TextView tv_title;
    /**
     * Made with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. It removes the row recorded in clickPosition, renumbers the rest and lowers
     * beiginIndex by one because the list shrank. With pages of 10 and beiginIndex at 10, deleting
     * one item leaves it at 9, so the next load-more asks from 19, where the first unseen item now
     * sits.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (clickPosition != -1) {
                listTotal.remove(clickPosition);
                changeQuestionNum(listTotal);
                beiginIndex -= 1;
                collectErrorAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Adapter index of the last question opened for analysis; while it is -1 the handler removes
     * nothing.
     */
    int clickPosition = -1;
    int selecteIndex = 0;
    private LinearLayout ll_subject;
    String currentSubjectName;
    /**
     * True until the first subject list arrives; it decides whether tabs are coloured for a first
     * pick of subject 0 or by historyPosition.
     */
    boolean isFirst = true;
    /**
     * Index of the tab last tapped, kept so a rebuilt tab row highlights the same subject.
     */
    int historyPosition;
    /**
     * Creates the fragment with the subject id, point id and point name as arguments.
     */
    public static FragmentErrorCollectListNew newInstance(String subjectId, String pointId, String pointName) {
        FragmentErrorCollectListNew fragmentErrorCollectListNew = new FragmentErrorCollectListNew();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("pointId", pointId);
        bundle.putString("pointName", pointName);
        fragmentErrorCollectListNew.setArguments(bundle);
        return fragmentErrorCollectListNew;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ll_subject = (LinearLayout) rootView.findViewById(R.id.ll_subject);
        rl_modulename_refresh = (BGARefreshLayout) rootView.findViewById(R.id.rl_modulename_refresh);
        rlv_ercoll_list = (RecyclerView) rootView.findViewById(R.id.rlv_ercoll_list);
        loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        rlv_ercoll_list.setLayoutManager(mLinearLayoutManager);
        subjectId = getArguments().getString("subjectId");
        pointId = getArguments().getString("pointId");
        pointName = getArguments().getString("pointName");
        errorCollectSubjectPresenter = new ErrorCollectSubjectPresenter(FragmentErrorCollectListNew.this);
        mHomeSubjectAdapter = new HomeSubjectAdapter(getHoldingActivity(), FragmentErrorCollectListNew.this);
        GridLayoutManager gridLayoutManager;
        gridLayoutManager = new GridLayoutManager(getContext(), 5);
        type = "0";
        beiginIndex = 0;
        count = 10;
        //loadingView
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                beiginIndex = 0;
                errorCollectSubjectPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        listTotal = new ArrayList<ErrorCollect>();
        rlv_ercoll_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getResources().getColor(R.color.color_light_gray)).sizeResId(R.dimen.divider_3dp).build());
        // Created before the subject request below, because loadSubjectDataSuccess calls
        // refresh(), which uses this presenter.
        errorCollectListPresenter = new ErrorCollectListPresenter(FragmentErrorCollectListNew.this);
        //初始化刷新布局
        initRefreshLayout();
        type = "0";
        errorCollectSubjectPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The "delete" flag in the "deleteCollectError" store marks that the question opened last
        // should leave the list; it is reset to false right after, so one flag removes one row.
        boolean delete = (boolean) new SharedPreferencesUtil("deleteCollectError").getBoolean("delete");
        if (delete) {
            handler.sendEmptyMessage(0);
            new SharedPreferencesUtil("deleteCollectError").put("delete", false);
        }
    }

    /**
     * Counts the view as at the bottom when visible extent plus scroll offset reaches the total
     * range; extent 800, offset 1200 and range 2000 give true. A null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void initRefreshLayout() {
        // Pull-down is switched off, so gestures only trigger load-more; beginRefreshing() can
        // still start a refresh from code.
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        // 使用慕课网样式初始化BGARefreshViewHolder

        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        moocStyleRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_f0f3f4);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_errornewdisplay;
    }

    @Override
    public void beginRefreshing() {
        rl_modulename_refresh.beginRefreshing();
    }

    @Override
    public void beginLoadingMore() {
        rl_modulename_refresh.beginLoadingMore();
    }

    @Override
    public void gotoQuestionDetail(String questionId) {
    }

    @Override
    public void loadDataSuccess(List<ErrorCollect> list) {
        // A null adapter means refresh() has just started a subject, so the accumulated list is
        // replaced; otherwise the page is a load-more result and is appended.
        if (collectErrorAdapter == null) {
            listTotal.clear();
            listTotal.addAll(list);
            changeQuestionNum(listTotal);//改变序号
            collectErrorAdapter = new CollectErrorAdapter(getContext(), FragmentErrorCollectListNew.this);
            rlv_ercoll_list.setAdapter(collectErrorAdapter);
            collectErrorAdapter.setDataList(listTotal);
        } else {
            listTotal.addAll(list);
            changeQuestionNum(listTotal);//改变序号
            collectErrorAdapter.setDataList(listTotal);
            collectErrorAdapter.notifyDataSetChanged();
        }
        rlv_ercoll_list.measure(0, 0);
        // Both end calls are made because this method answers both refresh and load-more requests.
        rl_modulename_refresh.endRefreshing();
        rl_modulename_refresh.endLoadingMore();
    }


    @Override
    public void gotoCollectErrorAnalysisQuestion(int position, String questionId, String questionResultId, String num, String type) {
        Intent intent = new Intent(getActivity(), ActivityAnalysis.class);
        intent.putExtra("questionId", questionId);
        isClickItem = true;
        clickPosition = position;
        intent.putExtra("position", position);
        intent.putExtra("questionResultId", questionResultId);
        intent.putExtra("pointName", "全部");
        intent.putExtra("num", num);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Writes 1-based sequence numbers as strings into each item's question, so a three-item list
     * gets "1", "2", "3"; each ErrorCollect needs a non-null question.
     */
    private void changeQuestionNum(List<ErrorCollect> list) {
        for (int i = 0; i < list.size(); i++) {
            ErrorCollect errorCollect = list.get(i);
            errorCollect.getQuestion().setNum((i + 1) + "");
        }
    }

    @Override
    public void showNodata() {
        if (pageIsExist()) {
            // During load-more an empty result means no further page, so the step taken in
            // refreshIncrementPage is undone, e.g. 10 back to 0. Otherwise the subject has no
            // questions, and the list is detached and the empty view shown.
            if (isLoadMore) {
                beiginIndex = beiginIndex - count;
            } else {
                loadingView.loadingEmpty();
                rlv_ercoll_list.setAdapter(null);
                rl_modulename_refresh.endLoadingMore();
            }
            isLoadMore = false;
        }
    }

    @Override
    public void showProgress() {
        if (pageIsExist()) {
            loadingView.startLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (pageIsExist()) {
            loadingView.finishLoading();
            rl_modulename_refresh.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Unlike refresh(), this path sends pointId and a literal "0" type, and keeps the current
        // offset instead of resetting it.
        errorCollectListPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId, pointId, "0", beiginIndex + "", "" + count, true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isLoadMore = true;
        refreshIncrementPage();
        return true;
    }

    /**
     * Adds space pixels above each child except the one at adapter position 0, so gaps appear only
     * between items.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != 0)
                outRect.top = space;
        }
    }


    private void refresh() {
        // Nulling the adapter makes the next loadDataSuccess replace listTotal instead of
        // appending; the request sends an empty point id and the current offset.
        collectErrorAdapter = null;
        isLoadMore = false;
        errorCollectListPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId, "", type, beiginIndex + "", "" + count, false);
    }

    private void refreshIncrementPage() {
        // Steps the offset forward one page before asking, e.g. from 0 to 10; showNodata reverses
        // this step if the page comes back empty.
        beiginIndex += count;
        errorCollectListPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId, pointId, type, beiginIndex + "", "" + count, true);
    }

    public RefreshListDataCallBack getRefreshListDataCallBack() {
        return refreshListDataCallBack;
    }

    public void setRefreshListDataCallBack(RefreshListDataCallBack refreshListDataCallBack) {
        this.refreshListDataCallBack = refreshListDataCallBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If no callback was set, the call throws and is caught here, so teardown goes on.
        try{
            getRefreshListDataCallBack().refresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onOptioned(int position, String optionItem) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void gotoPointErrorCollectFragment(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        beiginIndex = 0;
        refresh();
    }

    @Override
    public void loadSubjectDataSuccess(final List<ErrorCollectSubject> list) {
        // The tab row is rebuilt from scratch on every subject load.
        ll_subject.removeAllViews();
        for(int i =0 ;i<list.size();i++ ){
            final int position = i;
            final ErrorCollectSubject errorCollectSubject = list.get(i);
            RelativeLayout subjectView = (RelativeLayout)LayoutInflater.from(getHoldingActivity()).inflate(R.layout.item_homesubject, null);
            final TextView tv_subject = (TextView) (subjectView.findViewById(R.id.tv_subject));
            View view_line = (View) subjectView.findViewById(R.id.view_line);
            tv_subject.setText(errorCollectSubject.getSubjectName());
            // On the first load tab 0 is dark with its divider hidden and the rest grey; on later
            // loads the last tab's divider is hidden and only historyPosition is dark.
            if(isFirst){
                if(i == 0){
                    tv_subject.setTextColor(Color.rgb(71, 71, 71));
                    view_line.setVisibility(View.GONE);
                }
                if(i != 0){
                    tv_subject.setTextColor(Color.rgb(162, 162, 163));
                }
            }else{
                if (i == list.size() - 1) {
                    view_line.setVisibility(View.GONE);
                }

               if(i == historyPosition){
                   Log.e("第二次：","下标i:"+i+"  position："+position+"  变成黑色");
                   tv_subject.setTextColor(Color.rgb(71, 71, 71));
               }else {
                   Log.e("第二次：","下标i:"+i+"  position："+position+"  变成灰色");
                   tv_subject.setTextColor(Color.rgb(162, 162, 163));
               }
            }
            subjectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    gotoPointErrorCollectFragmentWithPosition(errorCollectSubject.getSubjectId(), errorCollectSubject.getSubjectName(),position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ll_subject.addView(subjectView);
        }
        // The first load picks subject 0 and records its name; later loads reload the subject
        // already chosen. An empty list shows a toast and requests no questions.
        if (list != null && list.size() > 0) {
            if (isFirst) {
                subjectId = list.get(0).getSubjectId();
                currentSubjectName = list.get(0).getSubjectName();
                isFirst = false;
                refresh();
            } else {
                refresh();
            }
        }else{
            ToastUtil.showShortToast(getContext(),"科目列表为空");
        }
    }
    /**
     * Called from a tab tap with that tab's index, which is stored in historyPosition so a later
     * rebuild keeps the highlight; then it reloads from offset 0 and recolours the tabs.
     */
    void gotoPointErrorCollectFragmentWithPosition(String subjectId, String subjectName, int position) {
        historyPosition = position;
        currentSubjectName = subjectName;
        this.subjectId = subjectId;
        beiginIndex = 0;
        refresh();

        // Highlight the selected subject tab, grey out the rest
        int count = ll_subject.getChildCount();
        for(int i =0 ;i<count;i++){
            View view = ll_subject.getChildAt(i);
            final TextView tv_subject = (TextView) view.findViewById(R.id.tv_subject);
            View view_line = (View) view.findViewById(R.id.view_line);
            if(position == i){
                tv_subject.setTextColor(Color.rgb(71, 71, 71));
            }else{
                tv_subject.setTextColor(Color.rgb(162, 162, 163));
            }
        }


    }
}
