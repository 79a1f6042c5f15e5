/*
 * Shows the current student's message rooms as a paged list and keeps it current across visits. On
 * each resume it either shows the not-bound layout or asks the title presenter for the page
 * holding the last opened row. Results come back through loadDataSuccess, which merges rooms by
 * roomId into a LinkedHashMap, so a page fetched again replaces its rooms instead of adding
 * duplicate rows. Pull-up loading is the only refresh gesture: refreshIncrementPage advances
 * pageNo while pages remain, and showNodata rolls it back if that page came back empty. Tapping a
 * row records its position and opens a detail or chat activity.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.presentation.presenters.MessageTitlePresenter;
import com.dralenex.test.presentation.presenters.UpdateMessageReadStatusPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.MessageChatActivity;
import com.dralenex.test.presentation.ui.activities.MessageDetailActivity;
import com.dralenex.test.presentation.ui.adapter.MessageTitleAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MessageView;
import com.dralenex.test.presentation.view.UpdateMessageStatusView;
import com.dralenex.test.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the view for both presenters and as the delegate of the refresh layout, so list data,
 * read-status results and load-more gestures all arrive as callbacks on this one instance.
 */
public class FragmentMessage2 extends BaseLoadDataFragment implements MessageView, UpdateMessageStatusView, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView tv_title;
    private RecyclerView ryv_message_details;
    private LinearLayout ll_nomsg;
    private LinearLayout layout_not_bind_merchant;
    private LinearLayout ll_message;
    private RelativeLayout rl_contact;
    private RelativeLayout rl_message;
    private BGARefreshLayout rl_modulename_refresh;
    private TextView tv_msg;
    private TextView tv_teacher;
    private ImageView iv_msg;
    private ImageView iv_teacher;
    public MessageTitleAdapter messageTitleAdapter;
    private LinearLayout ll_bar_msg;
    private LinearLayout ll_bar_teacher;
    private UpdateMessageReadStatusPresenter mUpdateMessageReadStatusPresenter;
    /**
     * Backing list handed to the adapter; on every load after the first it is cleared and refilled
     * from mLinkedHashMap, so the adapter keeps receiving the same list object.
     */
    private List<MessageTitle.Message> listTotal;
    /**
     * Position of the row last opened, as passed by the adapter callbacks; it starts at 1, so the
     * first resume reloads page 1 (see refreshSpecfied).
     */
    private int historyClickItemPosition = 1;
    private MessageTitlePresenter mMessageTitlePresenter;
    private LinearLayoutManager layoutManager;
    private ImageButton ib_buck;
    /**
     * Highest page requested through load-more; raised only in refreshIncrementPage and lowered
     * again in showNodata when that page was empty, while refreshSpecfied leaves it untouched.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Most recent successful response, kept so refreshIncrementPage can read the total page count;
     * null until the first success.
     */
    private MessageTitle tempMessageTitle;
    private boolean isLoadMore;
    /**
     * Rooms keyed by roomId in first-seen order; putting a room that is already present replaces
     * its message but keeps its slot, which is how reloading a page updates rows without
     * duplicating them.
     */
    private LinkedHashMap<String, MessageTitle.Message> mLinkedHashMap = new LinkedHashMap<String, MessageTitle.Message>();

    /**
     * Stores studentId in the argument bundle under the key "studentId".
     */
    public static FragmentMessage2 newInstance(String studentId) {
        FragmentMessage2 fragmentMessage2 = new FragmentMessage2();
        Bundle bundle = new Bundle();
        bundle.putString("studentId", studentId);
        fragmentMessage2.setArguments(bundle);
        return fragmentMessage2;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("消息");
        ll_nomsg = (LinearLayout) view.findViewById(R.id.ll_nomsg);
        listTotal = new ArrayList<MessageTitle.Message>();
        layout_not_bind_merchant = (LinearLayout) view.findViewById(R.id.layout_not_bind_merchant);
        ll_message = (LinearLayout) view.findViewById(R.id.ll_message);
        ll_bar_msg = (LinearLayout) view.findViewById(R.id.ll_bar_msg);
        ll_bar_teacher = (LinearLayout) view.findViewById(R.id.ll_bar_teacher);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
        iv_msg = (ImageView) view.findViewById(R.id.iv_msg);
        iv_teacher = (ImageView) view.findViewById(R.id.iv_teacher);
        rl_modulename_refresh = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        ryv_message_details = (RecyclerView) view.findViewById(R.id.ryv_message_details);
        // A vertical LinearLayoutManager matters to refreshSpecfied, which only sends its request
        // when the RecyclerView's manager is a LinearLayoutManager.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryv_message_details.setLayoutManager(layoutManager);
        mMessageTitlePresenter = new MessageTitlePresenter(this);
        mUpdateMessageReadStatusPresenter = new UpdateMessageReadStatusPresenter(this);
        initRefreshLayout();
        ll_bar_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The teacher tab removes this fragment through removeFragmentNotCloseActivity,
                // then adds a contact fragment created with an empty argument.
                removeFragmentNotCloseActivity();
                addFragment(FragmentContactTLS.newInstance(""));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Starts with the message tab highlighted in the two-tab bar.
        defaultItemSelect();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so binding a student while away takes effect on return; with no
        // student id the list is hidden and nothing is loaded.
        if (TextUtils.isEmpty(UserInfoUtil.instance().getStudentId())) {

            layout_not_bind_merchant.setVisibility(View.VISIBLE);
            ll_message.setVisibility(View.GONE);
        } else {
            ll_message.setVisibility(View.VISIBLE);
            layout_not_bind_merchant.setVisibility(View.GONE);
            // Reloads the page of the last opened room so that changes made in the detail or chat
            // screen show up in the list.
            refreshSpecfied();
        }

    }


    /**
     * Reloads the page that contains the last clicked item.
     */
    void refreshSpecfied() {
        int tempPageNo;
        LinearLayoutManager linearManager = null;
        RecyclerView.LayoutManager layoutManager = ryv_message_details.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearManager = (LinearLayoutManager) layoutManager;
            linearManager.findLastVisibleItemPosition();
            linearManager.findFirstVisibleItemPosition();
            // Turns the stored position into a page number by rounding position/pageSize up: with
            // pageSize 10, position 25 gives 25/10+1 = 3 and position 20 gives exactly 2, so
            // positions 1 through 10 map to page 1.
            if (historyClickItemPosition % pageSize == 0) {
                tempPageNo = historyClickItemPosition / pageSize;
            } else {
                tempPageNo = historyClickItemPosition / pageSize + 1;

            }
            Log.e("zx检测到的坐标", " historyClickItemPosition:" + historyClickItemPosition + " tempPageNo : " + tempPageNo + " pageNo:" + pageNo);


            // Requests that one page with the last argument false, as refresh does; because pageNo
            // is unchanged, the next load-more still continues from the highest page fetched so
            // far.
            mMessageTitlePresenter.loadData("", UserInfoUtil.instance().getStudentId(), "", "1", "", "", "", pageSize + "", tempPageNo + "", UserInfoUtil.instance().getOrgId(), "0", false);
        }
    }


    private void initRefreshLayout() {
        // Pull-down is turned off, so the begin-refreshing callback is left empty and only pull-up
        // loading, through onBGARefreshLayoutBeginLoadingMore, does any work.
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message3;
    }

    void defaultItemSelect() {
        tv_msg.setTextColor(getResources().getColor(R.color.color_3392e1));
        iv_msg.setImageResource(R.mipmap.icon_message_bar_msg_press);
    }

    void clearBarStatus() {
        iv_msg.setImageResource(R.mipmap.icon_message_bar_msg_normal);
        iv_teacher.setImageResource(R.mipmap.icon_message_bar_teacher_normal);
        tv_msg.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        tv_teacher.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        ll_bar_msg.setBackgroundColor(getResources().getColor(R.color.white));
        ll_bar_teacher.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void loadDataSuccess(MessageTitle messageTitle) {
        tempMessageTitle = messageTitle;
        Log.e("zx简书简书简书集合数据数量页数", "总子项数:" + messageTitle.getPageTotalCount() + " 总页数数量:" + messageTitle.getPageTotalPage() + " 当前页数:" + pageNo);
        if (messageTitleAdapter == null) {
            Log.e("zx加载成功111111111", "加载成功1111111111111");
            listTotal.clear();
            for (int i = 0; i < messageTitle.getMessageList().size(); i++) {
                MessageTitle.Message message = messageTitle.getMessageList().get(i);
                Log.e("第一次加载空空zx加载到的消息:", message.getRoomId() + " content:" + message.getTitle() + " 未读消息数:" + message.getUnReadCount() + "  roomType:" + message.getRoomType());
                mLinkedHashMap.put(message.getRoomId(), message);
            }
            // On this first pass listTotal is filled straight from the response, while the map is
            // filled alongside it so that later merges start from the same rooms.
            listTotal.addAll(messageTitle.getMessageList());
            messageTitleAdapter = new MessageTitleAdapter(getContext(), this);
            ryv_message_details.setAdapter(messageTitleAdapter);
            messageTitleAdapter.setData(listTotal);
        } else {
            for (int i = 0; i < messageTitle.getMessageList().size(); i++) {
                MessageTitle.Message message = messageTitle.getMessageList().get(i);
                Log.e("一次以上加载zx加载到的消息:", message.getRoomId() + " title:" + message.getTitle() + "content:" + message.getContent() + "  未读消息数:" + message.getUnReadCount() + "  roomType:" + message.getRoomType());
                mLinkedHashMap.put(message.getRoomId(), message);
            }
            // Cleared and refilled from the map's values, so rooms from earlier pages stay listed
            // next to the rooms this response updated.
            listTotal.clear();
            Set<Map.Entry<String, MessageTitle.Message>> entrySet = mLinkedHashMap.entrySet();
            for (Map.Entry<String, MessageTitle.Message> entry : entrySet) {
                listTotal.add(entry.getValue());
            }
            sortListByTime(listTotal);
            messageTitleAdapter.setData(listTotal);
        }
        // The empty-state check runs on every success: no rooms hides the refresh layout and shows
        // the no-message view.
        if (listTotal.size() == 0) {
            rl_modulename_refresh.setVisibility(View.GONE);
            ll_nomsg.setVisibility(View.VISIBLE);
        } else {
            rl_modulename_refresh.setVisibility(View.VISIBLE);
            ll_nomsg.setVisibility(View.GONE);
        }
        // Both indicators are ended and the load-more flag is reset, so a later showNodata does
        // not treat a plain reload as an empty extra page.
        rl_modulename_refresh.endRefreshing();
        rl_modulename_refresh.endLoadingMore();
        isLoadMore = false;
    }

    /**
     * Sorts the messages by send time, newest first.
     */
    void sortListByTime(List<MessageTitle.Message> ls) {
        // Returns 1 when lhs is older, which places newer sendTime first; equal times return 0,
        // and Collections.sort is stable, so ties keep their map order. Each comparison parses
        // both time strings again through TimeUtils.
        Collections.sort(ls, new Comparator<MessageTitle.Message>() {
            @Override
            public int compare(MessageTitle.Message lhs, MessageTitle.Message rhs) {
                Date front = TimeUtils.strParseDate(lhs.getSendTime());
                Date back = TimeUtils.strParseDate(rhs.getSendTime());
                if (front.getTime() < back.getTime()) {
                    return 1;
                } else if (front.getTime() > back.getTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Ends the load-more footer from the message queue, so the call runs after the current
     * callback has returned rather than inside it; the message code sent here is never read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rl_modulename_refresh.endLoadingMore();
        }
    };

    @Override
    public void gotoMessageDetailFragment(int position, String roomId, String title, String isReply) {
        historyClickItemPosition = position;
        gotoMessageDetailActivity(roomId, title, isReply);
    }

    void gotoMessageDetailActivity(String roomId, String title, String isReply) {
        Intent intent = new Intent(getHoldingActivity(), MessageDetailActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title", title);
        intent.putExtra("isReply", isReply);
        getHoldingActivity().startActivity(intent);
    }

    @Override
    public void gotoMessageChatFragment(int position, String roomId, String title, String isReply, String teacherName, String subjectName) {
        historyClickItemPosition = position;
        gotoMessageChatActivity(roomId, title, isReply, teacherName, subjectName);
    }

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
     * Broadcasts the unread-count query action with no extras, so receivers registered for that
     * action can refresh their counts.
     */
    void sendQueryMessageStatusBroadCast() {
        Intent intent = new Intent();
        intent.setAction("action.querymessage.noread.count");
        getContext().sendBroadcast(intent);
    }

    @Override
    public void showProgress() {
        // Guarded by pageIsExist, so a presenter callback that comes in while it reports false
        // does nothing.
        if (pageIsExist()) {
            loadingView.startLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (pageIsExist()) {
            // Ends the load-more footer as well as the loading view.
            loadingView.finishLoading();
            rl_modulename_refresh.endLoadingMore();
        }
    }

    @Override
    public void showNodata() {
        // For an empty result that followed a page advance, pageNo is stepped back so the next
        // pull-up asks for the same page again; otherwise the empty view is chosen from the rooms
        // already listed, so earlier pages stay on screen.
        if (pageIsExist()) {
            if (isLoadMore) {
                pageNo--;
            } else {
                if (listTotal.size() == 0) {
                    rl_modulename_refresh.setVisibility(View.GONE);
                    ll_nomsg.setVisibility(View.VISIBLE);
                } else {
                    rl_modulename_refresh.setVisibility(View.VISIBLE);
                    ll_nomsg.setVisibility(View.GONE);
                }
            }
            rl_modulename_refresh.endLoadingMore();
            isLoadMore = false;
        }
    }

    private void refresh() {
        // Requests page pageNo as a plain load; refreshLoadMore below sends the same request with
        // the last argument true.
        mMessageTitlePresenter.loadData("", UserInfoUtil.instance().getStudentId(), "", "1", "", "", "", pageSize + "", pageNo + "", UserInfoUtil.instance().getOrgId(), "0", false);
    }

    private void refreshLoadMore() {
        mMessageTitlePresenter.loadData("", UserInfoUtil.instance().getStudentId(), "", "1", "", "", "", pageSize + "", pageNo + "", UserInfoUtil.instance().getOrgId(), "0", true);
    }

    private void refreshIncrementPage() {
        // With no response yet, or no total page count, page pageNo is requested again and the
        // footer ended. With a count, it either re-requests the last page or advances one: for a
        // total of "3", pageNo 2 becomes 3 and page 3 is fetched, and the next pull-up finds 3 >=
        // 3 and only re-requests page 3.
        if (tempMessageTitle == null) {
            Log.e("收到的消息数据为空不能分页加载数据", "tempMessageTitle数据为空不能分页加载数据");
            refreshLoadMore();
            mHandler.sendEmptyMessage(1);
        } else if (TextUtils.isEmpty(tempMessageTitle.getPageTotalPage())) {
            mHandler.sendEmptyMessage(1);
            refreshLoadMore();
            Log.e("收到的消息消息分页总页数为空", "消息分页总页数为空");
        } else {
            try {
                int totalPage = Integer.parseInt(tempMessageTitle.getPageTotalPage());
                if (pageNo >= totalPage) {
                    refreshLoadMore();
                    Log.e("收到的消息消息列表已经是最后一页", "消息列表已经是最后一页 pageNo:" + pageNo + " 总页数:" + tempMessageTitle.getPageTotalPage());
                    mHandler.sendEmptyMessage(1);
                    Log.e("收到的消息结束加载更多", "结束加载更多");
                } else {
                    // Set only here, before the increment, so that showNodata knows an empty
                    // result must undo this step.
                    isLoadMore = true;
                    pageNo = pageNo + 1;
                    mMessageTitlePresenter.loadData("", UserInfoUtil.instance().getStudentId(), "", "1", "", "", "", pageSize + "", pageNo + "", UserInfoUtil.instance().getOrgId(), "0", true);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("转换分页数据出错", e.getMessage());
            }
        }
    }


    @Override
    public void startUpdateMessageStatusDialog() {

    }

    @Override
    public void stopUpdateMessageStatusDialog() {

    }

    @Override
    public void updateMessageStatusSuccess() {
        // Read-status changes alter the unread total, so the count query is broadcast on success.
        sendQueryMessageStatusBroadCast();
    }

    @Override
    public void updateMessageStatusError(String errors, String msg) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Read by showNodata to decide whether to roll pageNo back; set to true by
        // refreshIncrementPage only when it advances pageNo.
        isLoadMore = false;
        refreshIncrementPage();
        return true;
    }
}
