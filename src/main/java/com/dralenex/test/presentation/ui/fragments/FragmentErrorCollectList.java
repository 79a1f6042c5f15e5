/*
 * Lists a student's collected or wrong questions for one subject and point, ten at a time, with a
 * popup filter over all, wrong and collected entries. ErrorCollectListPresenter fetches pages and
 * calls back into loadDataSuccess, showNodata, showProgress and showError, while the pull-up
 * gesture of BGARefreshLayout drives the next page. Paging shares beiginIndex, count, isLoadMore
 * and listTotal: a fresh load nulls the adapter so the next result replaces the list, and a page
 * load appends. When the "delete" preference flag is set on return, onResume posts to handler,
 * which drops the clicked row and shifts the offset.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.domain.model.Shaixuan;
import com.dralenex.test.presentation.presenters.ErrorCollectListPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityAnalysis;
import com.dralenex.test.presentation.ui.adapter.CollectErrorAdapter;
import com.dralenex.test.presentation.ui.adapter.ErrorCollectShaiXuanAdapter;
import com.dralenex.test.presentation.ui.callBack.RefreshListDataCallBack;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ErrorCollectListView;
import com.dralenex.test.presentation.view.ErrorCollectShaiXuanView;
import com.dralenex.test.utils.SharedPreferencesUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentErrorCollectList extends BaseLoadDataFragment implements ErrorCollectListView, BGARefreshLayout.BGARefreshLayoutDelegate, ErrorCollectShaiXuanView {
    public TextView tv_title;
    public View imgBtn_back;
    private BGARefreshLayout rl_modulename_refresh;
    private RecyclerView rlv_ercoll_list;
    private CollectErrorAdapter collectErrorAdapter;
    private ErrorCollectListPresenter errorCollectListPresenter;
    private String subjectId;
    private String type;
    /**
     * Offset of the last page requested. It grows by count per page, and moves back after an empty
     * page or a deleted row.
     */
    private int beiginIndex;
    private int count;
    private String pointId;
    /**
     * All loaded rows, passed to the adapter through setDataList. handler edits this list and then
     * calls notifyDataSetChanged.
     */
    private List<ErrorCollect> listTotal;
    /**
     * True while a page load is pending, so showNodata knows to undo the offset instead of showing
     * the empty view.
     */
    private boolean isLoadMore;
    private String pointName;
    private ImageButton ib_shaixuan;
    /**
     * Tracks whether this fragment opened the popup. It stays true when the popup closes on an
     * outside touch, which is why the click also checks isShowing.
     */
    private boolean isShow = false;
    private RefreshListDataCallBack refreshListDataCallBack;
    private ArrayAdapter<String> adapter;
    private int historyPosition;
    private boolean isClickItem;
    private Spinner spinner_option;

    private ErrorCollectShaiXuanAdapter mErrorCollectShaiXuanAdapter;
    PopupWindow shaiXuanPopupWindow;
    private RecyclerView rlv_shaixuan;
    private LinearLayout ll_touch_performClcik;

    private LinearLayout ll_shaixuan_root;
    /**
     * Filter options in the order 全部, 错题, 收藏; the index of the chosen one becomes type.
     */
    ArrayList<Shaixuan> mShaixuanArrayList;

    private View tv_headview_right;

    public static FragmentErrorCollectList newInstance(String subjectId, String pointId, String pointName) {
        FragmentErrorCollectList fragmentErrorcollectlist = new FragmentErrorCollectList();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("pointId", pointId);
        bundle.putString("pointName", pointName);
        fragmentErrorcollectlist.setArguments(bundle);
        return fragmentErrorcollectlist;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ib_shaixuan = (ImageButton) view.findViewById(R.id.ib_shaixuan);
        ll_touch_performClcik = (LinearLayout) view.findViewById(R.id.ll_touch_performClcik);
        rl_modulename_refresh = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        rlv_ercoll_list = (RecyclerView) view.findViewById(R.id.rlv_ercoll_list);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        tv_headview_right = view.findViewById(R.id.tv_headview_right);

        subjectId = getArguments().getString("subjectId");
        pointId = getArguments().getString("pointId");
        pointName = getArguments().getString("pointName");

        initHeadCustomView(view);

        // type "0" is the first filter option; beiginIndex and count give an offset of 0 and pages
        // of 10 rows.
        type = "0";
        beiginIndex = 0;
        count = 10;

        ib_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // When isShow is false the condition short-circuits, so shaiXuanPopupWindow, which
                // is null before the first click, is never read. A popup dismissed by an outside
                // touch leaves isShow true but not showing, so a new popup is opened.
                if (!isShow || !shaiXuanPopupWindow.isShowing()) {
                    showPopUpWindow();
                    isShow = true;
                } else {
                    shaiXuanPopupWindow.dismiss();
                    isShow = false;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                refresh();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // listTotal must exist before the refresh below, because loadDataSuccess fills it.
        listTotal = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rlv_ercoll_list.setLayoutManager(mLayoutManager);
        rlv_ercoll_list.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity()).color(getResources().getColor(R.color.color_light_gray))
                        .sizeResId(R.dimen.divider_3dp).build());
        errorCollectListPresenter = new ErrorCollectListPresenter(this);
        initRefreshLayout();

        initShaiXuanList();

        type = "0";
        refresh();
    }

    private void initHeadCustomView(View view) {
        imgBtn_back = (View) view.findViewById(R.id.imgBtn_back);
        imgBtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Clears the local list, nulls the adapter and sets the presenter's isClose flag
                // before leaving.
                listTotal.clear();
                errorCollectListPresenter.isClose = true;
                collectErrorAdapter = null;
                removeFragment();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(pointName);
    }

    private void initRefreshLayout() {
        // Only pull-up loading is used; the delegate's load-more hook fetches the next page.
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格    参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        // 设置上拉加载更多区域的背景
        moocStyleRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_f0f3f4);
        // 设置刷新控件
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_errorcollectlist;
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
    public void loadDataSuccess(List<ErrorCollect> datas) {
        // A null adapter marks a fresh load (first load, retry or filter change), so the list is
        // replaced and numbered from 1; otherwise the page is appended. Example: with 10 rows
        // shown, a page of 10 arrives and listTotal holds 20 rows numbered 1 to 20.
        if (collectErrorAdapter == null) {
            listTotal.clear();
            listTotal.addAll(datas);
            changeQuestionNum(listTotal);
            collectErrorAdapter = new CollectErrorAdapter(getContext(), this);
            rlv_ercoll_list.setAdapter(collectErrorAdapter);
            collectErrorAdapter.setDataList(listTotal);
        } else {
            listTotal.addAll(datas);
            changeQuestionNum(listTotal);
            collectErrorAdapter.setDataList(listTotal);
            collectErrorAdapter.notifyDataSetChanged();
        }

        rlv_ercoll_list.measure(0, 0);
        // Both end calls run, so the widget leaves whichever state started this load.
        rl_modulename_refresh.endRefreshing();
        rl_modulename_refresh.endLoadingMore();
    }

    /**
     * Rewrites each question's display number as its 1-based position in the list, as a string, so
     * numbers stay in sequence after appends and removals. For three rows they become "1", "2" and
     * "3".
     */
    private void changeQuestionNum(List<ErrorCollect> errorCollects) {
        for (int i = 0; i < errorCollects.size(); i++) {
            ErrorCollect errorCollect = errorCollects.get(i);
            errorCollect.getQuestion().setNum(i + 1 + "");
        }
    }

    @Override
    public void showNodata() {
        if (pageIsExist()) {
            // An empty page after a pull-up undoes the offset advance made in
            // refreshIncrementPage, so 10 goes back to 0 and the next pull-up asks for the same
            // page. An empty fresh load instead shows the empty view and detaches the adapter.
            if (isLoadMore) {
                beiginIndex -= count;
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
    public void gotoCollectErrorAnalysisQuestion(int clickPosition, String questionId, String questionResultId, String num, String type) {
        isClickItem = true;
        // The position is kept so that handler can remove this row if the delete flag is set when
        // the fragment resumes.
        this.clickPosition = clickPosition;
        // 收藏错题解析界面
        Intent mIntent = new Intent(getActivity(), ActivityAnalysis.class);
        mIntent.putExtra("questionId", questionId);
        mIntent.putExtra("position", String.valueOf(clickPosition));
        mIntent.putExtra("questionResultId", questionResultId);
        mIntent.putExtra("pointName", pointName);
        mIntent.putExtra("num", num);
        mIntent.putExtra("type", type);
        startActivityForResult(mIntent, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after it is read, so one deletion removes only one row. The
        // row removal is posted to handler rather than run inline.
        boolean ret = new SharedPreferencesUtil("deleteCollectError").getBoolean("delete");
        if (ret) {
            handler.sendEmptyMessage(0);
            new SharedPreferencesUtil("deleteCollectError").put("delete", false);
            new SharedPreferencesUtil("saveSubject").put("save",true);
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
    public void showError(String code, String message) {
        if (pageIsExist()) {
            showError(loadingView, code, message);
        }
    }

    /**
     * -1 means no row has been opened, and handler then does nothing.
     */
    int clickPosition = -1;
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down is disabled in initRefreshLayout, so this hook runs only through
        // beginRefreshing. It requests from the current offset without nulling the adapter, so the
        // results are appended.
        errorCollectListPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId, pointId, type, beiginIndex + "", count + "", true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // isLoadMore is set before the request so that showNodata can tell an empty page from an
        // empty first load.
        isLoadMore = true;
        refreshIncrementPage();
        return true;
    }

    private void refresh() {
        // Nulling the adapter makes loadDataSuccess replace the list instead of appending. The
        // offset is not reset here; onOptioned does that.
        isLoadMore = false;
        collectErrorAdapter = null;
        errorCollectListPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId, pointId, type, "" + beiginIndex, count + "", false);
    }

    private void refreshIncrementPage() {
        // Example: with count 10, offsets go 0, 10, 20. showNodata subtracts 10 after an empty
        // page, and handler subtracts 1 for each deleted row.
        beiginIndex += count;
        errorCollectListPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId, pointId, type, "" + beiginIndex, count + "", true);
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
        try {
            // If no callback was set, the null dereference is caught and only printed.
            getRefreshListDataCallBack().refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Removing a row shifts the rows that follow on the server down by one, so beiginIndex
            // drops by 1 to keep the next page in sequence. Example: 10 rows loaded at offset 0
            // and one deleted gives -1, so the next pull-up asks from 9 instead of 10.
            if(clickPosition != -1) {
                listTotal.remove(clickPosition);
                changeQuestionNum(listTotal);
                beiginIndex -= 1;
                // If the last row is gone, the empty view is shown; otherwise loading is finished
                // and the list is redrawn with renumbered rows.
                if (listTotal.size() == 0) {
                    loadingView.loadingEmpty();
                } else {
                    hideProgress();
                    collectErrorAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onOptioned(int position, String option) {
        // position is the index in mShaixuanArrayList, so type becomes "0", "1" or "2". Paging
        // restarts at offset 0 with an empty list.
        type = position + "";
        beiginIndex = 0;
        collectErrorAdapter = null;
        listTotal.clear();
        refresh();

        shaiXuanPopupWindow.dismiss();
        // Only the tapped option ends up selected, ready for the next time the popup is built.
        for(int i = 0; i <mShaixuanArrayList.size();i++){
            mShaixuanArrayList.get(i).setSelected(false);
        }
        mShaixuanArrayList.get(position).setSelected(true);
        isShow = false;
        shaiXuanPopupWindow.dismiss();
    }
    /**
     * Builds the three filter options with 全部 selected, which matches the initial type "0".
     */
    void initShaiXuanList(){
        mShaixuanArrayList = new ArrayList<>();
        Shaixuan shaixuanquanbu = new Shaixuan("全部",true);
        Shaixuan shaixuancuoti = new Shaixuan("错题",false);
        Shaixuan shaixuanshoucuo = new Shaixuan("收藏",false);
        mShaixuanArrayList.add(shaixuanquanbu);
        mShaixuanArrayList.add(shaixuancuoti);
        mShaixuanArrayList.add(shaixuanshoucuo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here if it was ever created, so it does not outlive the fragment.
        if(shaiXuanPopupWindow!=null){
            shaiXuanPopupWindow.dismiss();
        }
    }

    void showPopUpWindow(){
        // A new popup and adapter are built each time the popup opens, from mShaixuanArrayList, so
        // the selection marks set in onOptioned carry over.
        mErrorCollectShaiXuanAdapter = new ErrorCollectShaiXuanAdapter(getContext(),mShaixuanArrayList,this);
        ll_shaixuan_root = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.view_errorcollect_shaixuan, null);
        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setContentView(ll_shaixuan_root);
        rlv_shaixuan = (RecyclerView) ll_shaixuan_root.findViewById(R.id.rlv_shaixuan);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rlv_shaixuan.setLayoutManager(mLayoutManager);

        //设置适配器
        rlv_shaixuan.setAdapter(mErrorCollectShaiXuanAdapter);
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // The background drawable together with setOutsideTouchable lets a tap outside dismiss the
        // popup. That dismissal does not reset isShow.
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        // Anchored under the header's right view, with no offset.
        shaiXuanPopupWindow.showAsDropDown(tv_headview_right, 0, 0);
    }

    /**
     * 除第一项外，在每项上方留出间距
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildPosition gives the adapter position, so only row 0 keeps a zero top offset.
            // With space 8, every later row gets 8 pixels above it.
            if (parent.getChildPosition(view) != 0) {
                outRect.top = space;
            }
        }
    }
}
