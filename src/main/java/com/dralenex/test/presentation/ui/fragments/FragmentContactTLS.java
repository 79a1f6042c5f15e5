/*
 * Shows the IM account's friend list from the Tencent TIMFriendshipManager in a RecyclerView, and
 * opens a one-to-one chat when ContactTLSAdapter calls back. initView binds the views, highlights
 * the teacher tab of the bottom bar and then calls getFriendList. The async result either goes to
 * the adapter or swaps in the empty-state layout. Tapping the message tab replaces this fragment
 * with ConversationFragment2. A separate paged path keeps pageNo and pageSize and checks pageNo
 * against the total page count in tempRelation before asking RelationPresenter for the next page.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Relation;
import com.dralenex.test.presentation.presenters.RelationPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.MessageChatActivity;
import com.dralenex.test.presentation.ui.adapter.ContactAdapter;
import com.dralenex.test.presentation.ui.adapter.ContactTLSAdapter;
import com.dralenex.test.presentation.ui.chat.ChatActivity;
import com.dralenex.test.presentation.ui.chat.ConversationFragment2;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ContactTLSView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the ContactTLSView that ContactTLSAdapter calls back into and as the delegate
 * that BGARefreshLayout notifies about load-more gestures.
 */
public class FragmentContactTLS extends BaseLoadDataFragment implements ContactTLSView,BGARefreshLayout.BGARefreshLayoutDelegate{
    private RecyclerView rlv_contact;
    private BGARefreshLayout rl_modulename_refresh;
    private ContactAdapter mContactAdapter;
    /**
     * Holds paging metadata; refreshIncrementPage reads its total-page string to decide whether
     * another page exists.
     */
    private Relation tempRelation;
    private int pageSize=50;
    /**
     * One-based page counter; only refreshIncrementPage advances it, and only while it is below
     * the total page count.
     */
    private int pageNo=1;
    private RelationPresenter mRelationPresenter;
    private LinearLayout ll_noteacher;//暂无老师的界面

    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_teacher;
    private LinearLayout ll_bar_msg;
    private LinearLayout ll_bar_teacher;
    private ImageView iv_msg;
    private ImageView iv_teacher;
    private TextView tv_contactCount;
    private ContactTLSAdapter mContactTLSAdapter;

    /**
     * The student id travels in the fragment arguments; the paged requests below take the student
     * id from UserInfoUtil instead.
     */
    public static FragmentContactTLS newInstance(String studentId) {
        FragmentContactTLS fragmentContactTLS = new FragmentContactTLS();
        Bundle bundle = new Bundle();
        bundle.putString("studentId", studentId);
        fragmentContactTLS.setArguments(bundle);
        return fragmentContactTLS;
    }


    /**
     * Marks the teacher tab as the active one with the blue text and the pressed icon; the message
     * tab keeps the look set by its layout.
     */
    void defaultItemSelect(){
        tv_teacher.setTextColor(getResources().getColor(R.color.color_3392e1));
        iv_teacher.setImageResource(R.mipmap.icon_message_bar_teacher_press);

    }

    /**
     * Resets both tabs to their normal icons, grey text and white backgrounds, so a caller can
     * then highlight just one.
     */
    void clearBarStatus(){
        iv_msg.setImageResource(R.mipmap.icon_message_bar_msg_normal);
        iv_teacher.setImageResource(R.mipmap.icon_message_bar_teacher_normal);

        tv_msg.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        tv_teacher.setTextColor(getResources().getColor(R.color.color_7d7d7d));

        ll_bar_msg.setBackgroundColor(getResources().getColor(R.color.white));
        ll_bar_teacher.setBackgroundColor(getResources().getColor(R.color.white));
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        ll_noteacher=(LinearLayout)view.findViewById(R.id.ll_noteacher);
        tv_title=(TextView)view.findViewById(R.id.tv_title);
        ll_bar_msg=(LinearLayout) view.findViewById(R.id.ll_bar_msg);
        ll_bar_teacher=(LinearLayout)view.findViewById(R.id.ll_bar_teacher);

        tv_msg=(TextView)view.findViewById(R.id.tv_msg);
        tv_teacher=(TextView)view.findViewById(R.id.tv_teacher);

        iv_msg=(ImageView) view.findViewById(R.id.iv_msg);
        iv_teacher=(ImageView) view.findViewById(R.id.iv_teacher);
        initHeadView(R.id.action_bar_header);

        tv_title.setText("消息");

        // The message tab swaps pages inside the same host: this fragment is removed first, then
        // the conversation list is added in its place.
        ll_bar_msg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The NBS enter and exit calls bracket the handler so the tracing engine records
                // the click.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                removeFragmentNotCloseActivity();
                addFragment(ConversationFragment2.newInstance());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rlv_contact=(RecyclerView)view.findViewById(R.id.rlv_contact);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        rl_modulename_refresh=(BGARefreshLayout)view.findViewById(R.id.rl_modulename_refresh);

        // Gives tempRelation an empty item list up front, so refreshIncrementPage goes to its
        // total-page check instead of its null branch.
        tempRelation=new Relation();
        List<Relation.RelationItem> relationItemList=new ArrayList<>();
        tempRelation.setRelationList(relationItemList);



        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_contact.setLayoutManager(layoutManager);

        mContactTLSAdapter=new ContactTLSAdapter(getHoldingActivity(),this);
        rlv_contact.setAdapter(mContactTLSAdapter);

        // Runs last because both calls touch views looked up above, such as tv_teacher,
        // iv_teacher, ll_noteacher and the refresh layout.
        defaultItemSelect();
        getFriendList();
    }
    /**
     * Turns off pull-down so only load-more gestures reach the delegate, and installs the
     * Mooc-style header tinted with the app blue.
     */
    private void initRefreshLayout() {
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);

        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact2;
    }
    /**
     * Empty state: shows the no-teacher panel and hides the whole refresh container, list
     * included.
     */
    @Override
    public void showNodata() {
        ll_noteacher.setVisibility(View.VISIBLE);
        rl_modulename_refresh.setVisibility(View.GONE);
    }

    /**
     * Keeps the error code but replaces the SDK's message with a fixed text asking the user to log
     * out and log in again.
     */
    @Override
    public void showError(String error, String message) {
        super.showError(error, "教师列表拉取失败,请退出账号后重新登录");
    }


    /**
     * Packs the five strings into extras under their own names for MessageChatActivity.
     */
    void gotoMessageChatActivity(String roomId,String title,String isReply,String teacherName,String subjectName) {
        Intent intent = new Intent(getHoldingActivity(), MessageChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title", title);
        intent.putExtra("isReply", isReply);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("subjectName", subjectName);
        getHoldingActivity().startActivity(intent);
    }
    /**
     * Left empty because initRefreshLayout disables pull-down refresh.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Returning true lets the layout keep its loading-more view; on the last page,
     * refreshIncrementPage ends that view itself.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        refreshIncrementPage();
        return true;
    }

    /**
     * Requests page pageNo with size pageSize, blank filter arguments and a final "0"; the numbers
     * are sent as strings.
     */
    private void refresh() {
        mRelationPresenter.loadData(UserInfoUtil.instance().getStudentId(), "", "", ""+pageSize, ""+pageNo, UserInfoUtil.instance().getOrgId(),"0");
    }
    /**
     * Example: total "3" with pageNo 3 ends loading, while pageNo 1 becomes 2 and requests page 2.
     * A total that is not numeric throws NumberFormatException, which the catch logs, and pageNo
     * stays unchanged.
     */
    private void refreshIncrementPage() {
        if (tempRelation == null) {
            Log.e("数据为空不能分页加载数据", "tempMessageTitle数据为空不能分页加载数据");
        }else if (TextUtils.isEmpty(tempRelation.getPageTotalPage())) {
            Log.e("消息分页总页数为空", "消息分页总页数为空");
        }else {
            try {
                int totalPage = Integer.parseInt(tempRelation.getPageTotalPage());

                // On the last page, both loading indicators are closed so the load-more spinner
                // does not hang.
                if (pageNo >= totalPage) {
                    Log.e("消息列表已经是最后一页", "消息列表已经是最后一页" + " pageNo:" + pageNo +
                            " 总页数:" + tempRelation.getPageTotalPage());
                    rl_modulename_refresh.endLoadingMore();
                    rl_modulename_refresh.endRefreshing();

                } else {
                    // Advances the page before the request, so the presenter receives the new page
                    // number.
                    pageNo++;
                    mRelationPresenter.loadData(UserInfoUtil.instance().getStudentId(), "", "", "" + pageSize, "" + pageNo, UserInfoUtil.instance().getOrgId(), "0");
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("转换分页数据出错", e.getMessage());
            }
        }
    }

    /**
     * Shows the progress view, then asks the SDK asynchronously; only onSuccess hides it again.
     */
    void getFriendList() {
        showProgress();
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>> () {
            @Override
            public void onError(int code, String desc){
                //错误码code和错误描述desc，可用于定位请求失败原因
                showError(""+code,desc);
                Log.e("好友列表", "getFriendList failed: " + code +" desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result){
                hideProgress();
                // A null or empty result switches to the no-data panel; otherwise the list
                // container is made visible.
                if(result!=null&&result.size()!=0){
                    ll_noteacher.setVisibility(View.GONE);
                    rl_modulename_refresh.setVisibility(View.VISIBLE);
                }else {
                    showNodata();
                }
                // Stops on a null list before the logging loop and the adapter could dereference
                // it.
                if(result==null){
                    return;
                }
                for(TIMUserProfile res:result){
                    Log.e("好友列表", "identifier: " + res.getIdentifier() + " nickName: " + res.getNickName() +" remark: " + res.getRemark());
                }
                if(result.size()==0){
                    ll_noteacher.setVisibility(View.VISIBLE);
                    rl_modulename_refresh.setVisibility(View.GONE);
                }else {
                    ll_noteacher.setVisibility(View.GONE);
                    rl_modulename_refresh.setVisibility(View.VISIBLE);
                }
                // Hands the full profile list to the adapter, which renders the rows and calls
                // gotoChatFragment when one is picked.
                mContactTLSAdapter.setData(result);
            }
        });
    }

    /**
     * Opens ChatActivity for a one-to-one ("c2c") conversation with the chosen identifier and the
     * teacher name shown as the title.
     */
    @Override
    public void gotoChatFragment(String identifier,String teacherName) {
        Intent intent = new Intent(getHoldingActivity(), ChatActivity.class);
        intent.putExtra("identify",identifier);
        intent.putExtra("teacherName",teacherName);
        intent.putExtra("type", "c2c");
        Log.e("用户identifier：",identifier);
        getHoldingActivity().startActivity(intent);
    }
}
