/*
 * Shows the current student's related teachers as a paged list and opens a chat screen for a
 * chosen entry. initView sets up the header, the refresh layout and a RecyclerView backed by
 * ContactAdapter, then asks RelationPresenter for page 1. The presenter answers through the
 * RelationView callbacks. loadDataSuccess merges each page into tempRelation, which holds the
 * whole list and the paging totals that refreshIncrementPage reads later. Each pull-up raises
 * pageNo and repeats the same request until pageNo reaches the reported total page count.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Relation;
import com.dralenex.test.presentation.presenters.RelationPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.activities.MessageChatActivity;
import com.dralenex.test.presentation.ui.adapter.ContactAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.RelationView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FragmentContact extends BaseLoadDataFragment implements RelationView, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelationPresenter mRelationPresenter;
    private RecyclerView rlv_contact;
    private ContactAdapter mContactAdapter;
    /**
     * Stores the id under the "studentId" argument key; the load requests in this class take the
     * student id from UserInfoUtil instead.
     */
    public static FragmentContact newInstance(String studentId) {
        final FragmentContact f = new FragmentContact();
        final Bundle args = new Bundle();
        args.putString("studentId", studentId);
        f.setArguments(args);
        return f;
    }

    /**
     * Views must be bound and the refresh layout set up before the first load. tempRelation must
     * get its empty list before loadData, because loadDataSuccess appends to getRelationList()
     * without a null check.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_teacher);
        setBackEvent();
        setTVRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts DisplayActivity before removing this fragment and finishing the holding
                // activity, so the new screen is already on its way when this one closes.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent=new Intent(getContext(), DisplayActivity.class);
                startActivity(intent);
                removeFragment();
                getHoldingActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rlv_contact= (RecyclerView) view.findViewById(R.id.rlv_contact);
        loadingView= (LoadingView) view.findViewById(R.id.lv_loading);
        rl_modulename_refresh = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        initRefreshLayout();

        mRelationPresenter=new RelationPresenter(this);
        tempRelation=new Relation();
        List<Relation.RelationItem> RelationItemList=new ArrayList<>();
        tempRelation.setRelationList(RelationItemList);

        RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(getContext());
        rlv_contact.setLayoutManager(layoutManager);
        mContactAdapter=new ContactAdapter(getContext(),this);
        rlv_contact.setAdapter(mContactAdapter);

        // Requests page 1 with 50 items per page; both numbers travel as strings, "50" and "1".
        mRelationPresenter.loadData(UserInfoUtil.instance().getStudentId(),"","",pageSize+"",pageNo+"",UserInfoUtil.instance().getOrgId(),"0");
    }

    /**
     * Pull-down refresh is off, so onBGARefreshLayoutBeginRefreshing stays empty and only pull-up
     * load-more drives paging.
     */
    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        // 设置下拉刷新和上拉加载更多的风格
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void showNodata() {
        super.showNodata();
    }

    @Override
    public void showError(String error, String message) {
        super.showError(error, message);
    }

    /**
     * 点击操作，调往学科群聊天
     */
    @Override
    public void gotoMessageChatFragment(String roomId, String subjectName, String teacherName) {
        // The title and reply flag are sent empty, and the helper takes teacherName before
        // subjectName, the reverse of this method's parameter order.
        gotoMessageChatActivity(roomId, "", "", teacherName, subjectName);
    }

    /**
     * Puts each argument under a key equal to its parameter name, so renaming a key changes what
     * the chat screen receives.
     */
    void gotoMessageChatActivity(String roomId, String title, String isReply, String teacherName, String subjectName) {
        Intent intent = new Intent(getHoldingActivity(), MessageChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title", title);
        intent.putExtra("isReply", isReply);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("subjectName", subjectName);
        getHoldingActivity().startActivity(intent);
    }


    /**
     * Copies the paging fields of each response into tempRelation and appends its items, so the
     * adapter always gets the accumulated list: after two full pages it holds 100 items and the
     * totals from the second response.
     */
    @Override
    public void loadDataSuccess(Relation relation) {
        tempRelation.setPageNo(relation.getPageNo());
        tempRelation.setPageSize(relation.getPageSize());
        tempRelation.setPageTotalCount(relation.getPageTotalCount());
        tempRelation.setPageTotalPage(relation.getPageTotalPage());
        tempRelation.getRelationList().addAll(relation.getRelationList());
        // The text counts only the items of this response, not the accumulated list.
        if (tv_contactCount != null) {
            tv_contactCount.setText("共"+relation.getRelationList().size()+"位老师");
        }
        mContactAdapter.setData(tempRelation);
    }


    //-------------------分页刷新begin---------------------------------
    private BGARefreshLayout rl_modulename_refresh;
    /**
     * Items per request, sent as a string with every load.
     */
    private int pageSize=50;
    /**
     * The 1-based page last requested; only refreshIncrementPage moves it, and only forward.
     */
    private int pageNo=1;
    private Relation tempRelation;
    private TextView tv_contactCount;//共xx位老师

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Every pull-up goes to refreshIncrementPage and is reported as handled by returning true.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        refreshIncrementPage();
        return true;
    }

    /**
     * Re-requests the current pageNo with the same parameters as the first load, without moving
     * the page counter.
     */
    private void refresh(){
        mRelationPresenter.loadData(UserInfoUtil.instance().getStudentId(),"","",pageSize+"",pageNo+"",UserInfoUtil.instance().getOrgId(),"0");

    }

    /**
     * 刷新时递增一页，并加载数据
     */
    private void refreshIncrementPage() {
        // Needs a total page count from an earlier successful load; with none, it logs and
        // requests nothing. With pageTotalPage "3", pulls at pageNo 1 and 2 load pages 2 and 3,
        // and a pull at pageNo 3 ends the indicators instead.
        if (tempRelation == null) {
            Log.e("数据为空不能分页加载数据", "tempMessageTitle数据为空不能分页加载数据");
        } else {
            if (TextUtils.isEmpty(tempRelation.getPageTotalPage())) {
                Log.e("消息分页总页数为空", "消息分页总页数为空");
            } else {
                int pageTotalPage;
                try {
                    pageTotalPage = Integer.parseInt(tempRelation.getPageTotalPage());
                    if (pageNo >= pageTotalPage) {
                        Log.e("消息列表已经是最后一页", "消息列表已经是最后一页 pageNo:" + pageNo + " 总页数:" + tempRelation.getPageTotalPage());
                        rl_modulename_refresh.endLoadingMore();
                        rl_modulename_refresh.endRefreshing();
                    } else {
                        pageNo++;
                        //刷新数据
                        mRelationPresenter.loadData(UserInfoUtil.instance().getStudentId(),"","",pageSize+"",pageNo+"",UserInfoUtil.instance().getOrgId(),"0");
                    }
                } catch (Exception e) {
                    // A non-numeric total, for example, lands here before pageNo changes, so a
                    // later pull tries again from the same page.
                    e.printStackTrace();
                    Log.e("转换分页数据出错", e.getMessage());
                }
            }
        }
    }

    //-------------------分页刷新end---------------------------------
}
