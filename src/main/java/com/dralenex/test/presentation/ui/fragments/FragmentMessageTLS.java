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
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.MessageChatActivity;
import com.dralenex.test.presentation.ui.activities.MessageDetailActivity;
import com.dralenex.test.presentation.ui.adapter.MessageTitleTLSAdapter;
import com.dralenex.test.presentation.ui.chat.CustomMessage;
import com.dralenex.test.presentation.ui.chat.MessageFactory;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MessageTLSView;
import com.dralenex.test.presentation.view.UpdateMessageStatusView;
import com.dralenex.test.utils.TimeUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 腾讯IM消息管理页面
 */
public class FragmentMessageTLS extends BaseLoadDataFragment implements MessageTLSView, UpdateMessageStatusView, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ImageView iv_msg;
    private ImageView iv_teacher;
    private TextView tv_msg;
    private TextView tv_teacher;
    private LinearLayout ll_bar_teacher;
    private LinearLayout ll_bar_msg;
    private TextView tv_title;
    private LinearLayout ll_message;
    private LinearLayout layout_not_bind_merchant;
    private BGARefreshLayout rl_modulename_refresh;
    private RecyclerView ryv_message_details;
    private LinearLayoutManager layoutManager;
    private RelativeLayout rl_message;
    private RelativeLayout rl_contact;
    private ImageButton ib_buck;
    private LinearLayout ll_nomsg;
    private List<MessageTitle.Message> listTotal;
    private MessageTitle tempMessageTitle;
    public MessageTitleTLSAdapter mMessageTitleTLSAdapter;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isLoadMore;
    private int historyClickItemPosition = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message posted to this handler ends the load-more state, whatever its what or
            // payload.
            rl_modulename_refresh.endLoadingMore();
        }
    };

    public static FragmentMessageTLS newInstance(String studentId) {
        FragmentMessageTLS fragmentMessageTLS = new FragmentMessageTLS();
        Bundle bundle = new Bundle();
        // The id is stored under the "studentId" key of the arguments bundle.
        bundle.putString("studentId", studentId);
        fragmentMessageTLS.setArguments(bundle);
        return fragmentMessageTLS;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("消息");
        ll_nomsg = (LinearLayout) view.findViewById(R.id.ll_nomsg);
        listTotal = new ArrayList<>();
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

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryv_message_details.setLayoutManager(layoutManager);
        mMessageTitleTLSAdapter = new MessageTitleTLSAdapter(getHoldingActivity(), this);
        ryv_message_details.setAdapter(mMessageTitleTLSAdapter);
        initRefreshLayout();
        ll_bar_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入老师消息列表
                removeFragmentNotCloseActivity();
                addFragment(FragmentContactTLS.newInstance(""));
            }
        });
        defaultItemSelect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The conversation list is rebuilt on every resume, so messages that arrived while another
        // screen was on top appear when returning here.
        getConversationList();
        // With no student id, the not-bound layout replaces the message area. The conversation
        // list is still loaded underneath it.
        if (TextUtils.isEmpty(UserInfoUtil.instance().getStudentId())) {
            layout_not_bind_merchant.setVisibility(View.VISIBLE);
            ll_message.setVisibility(View.GONE);
        } else {
            ll_message.setVisibility(View.VISIBLE);
            layout_not_bind_merchant.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Pull-down refresh is turned off, so only load-more at the bottom reaches the delegate.
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    //布局文件Id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message2;
    }


    /**
     * 设置默认选中(消息)
     */
    void defaultItemSelect() {
        tv_msg.setTextColor(getResources().getColor(R.color.color_3392e1));
        iv_msg.setImageResource(R.mipmap.icon_message_bar_msg_press);
    }

    /**
     * 清除状态
     */
    void clearBarStatus() {
        iv_msg.setImageResource(R.mipmap.icon_message_bar_msg_normal);
        iv_teacher.setImageResource(R.mipmap.icon_message_bar_teacher_normal);
        tv_msg.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        tv_teacher.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        ll_bar_msg.setBackgroundColor(getResources().getColor(R.color.white));
        ll_bar_teacher.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 按时间降序排列消息
     *
     * @param ls 消息集合
     */
    void sortListByTime(List<MessageTitle.Message> ls) {
        Collections.sort(ls, new Comparator<MessageTitle.Message>() {
            public int compare(MessageTitle.Message lhs, MessageTitle.Message rhs) {
                Date front = TimeUtils.strParseDate(lhs.getSendTime());
                Date back = TimeUtils.strParseDate(rhs.getSendTime());
                // Compares the millisecond values directly instead of subtracting them, so the
                // long difference is never narrowed to int. For example, lhs at 1000 and rhs at
                // 2000 returns 1, which puts the newer message first.
                return front.getTime() < back.getTime() ? 1 : (front.getTime() > back.getTime() ? -1 : 0);
            }
        });
    }

    @Override
    public void gotoGroup(String identity, String groupName, String type, String teacherName) {
    }

    @Override
    public void gotoC2C(String identity, String teacherName, String type) {
    }


    /**
     * 进入系统消息
     */
    void gotoMessageDetailActivity(String roomId, String title, String isReply) {
        Intent intent = new Intent(getHoldingActivity(), MessageDetailActivity.class);
        // The extra keys are read back by MessageDetailActivity, so renaming them here breaks that
        // screen.
        intent.putExtra("roomId", roomId);
        intent.putExtra("title", title);
        intent.putExtra("isReply", isReply);
        getHoldingActivity().startActivity(intent);
    }

    /**
     * 进入消息回复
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
     * 发送广播查询消息状态
     */
    void sendQueryMessageStatusBroadCast() {
        Intent intent = new Intent();
        // The action string has to match what the unread-count receiver registers for, or the
        // badge will not be refreshed.
        intent.setAction("action.querymessage.noread.count");
        getContext().sendBroadcast(intent);
    }

    @Override
    public void showProgress() {
        // Guards against callbacks that arrive after the view is gone, when loadingView may no
        // longer be usable.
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
    public void showNodata() {
        if (pageIsExist()) {
            // A load-more that finds nothing steps pageNo back, so the next attempt asks for the
            // same page again. The visibility of the empty view is left as it is.
            if (isLoadMore) {
                //加载更多无数据时回退页码
                pageNo--;
            } else if (listTotal.size() == 0) {
                rl_modulename_refresh.setVisibility(View.GONE);
                ll_nomsg.setVisibility(View.VISIBLE);
            } else {
                rl_modulename_refresh.setVisibility(View.VISIBLE);
                ll_nomsg.setVisibility(View.GONE);
            }
            rl_modulename_refresh.endLoadingMore();
            // Cleared on every outcome, so the next call is treated as a first load unless
            // load-more is triggered again.
            isLoadMore = false;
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
        // Returning true keeps the footer in its loading state until endLoadingMore is called.
        // That happens in hideProgress, showNodata or mHandler.
        isLoadMore = true;
        return true;
    }

    void getConversationList() {
        List<com.dralenex.test.presentation.ui.chat.Message> messageList = new LinkedList<com.dralenex.test.presentation.ui.chat.Message>();
        // Conversations are read by index from 0 to count minus 1, so a count of 0 leaves the
        // adapter with an empty list.
        long cnt = TIMManager.getInstance().getConversationCount();
        for (long i = 0; i < cnt; ++i) {
            TIMConversation conversation = TIMManager.getInstance().getConversationByIndex(i);
            conversation.getPeer();
            Log.e("获取回话列表", "get conversation. type: " + conversation.getType() + "会话Identifer:" + conversation.getIdentifer());
            Log.e("消息读取时间：", "");
            //获取最近一条消息
            List<TIMMessage> conversationTimMessageList = conversation.getLastMsgs(1);
            for (int j = 0; j < conversationTimMessageList.size(); j++) {
                Log.e("会话Identifer：", conversationTimMessageList.get(j).getConversation().getIdentifer());
                com.dralenex.test.presentation.ui.chat.Message mMessage = MessageFactory.getMessage(conversationTimMessageList.get(j));
                // Skips messages the factory cannot map, messages marked deleted, and custom
                // typing or invalid messages. Those conversations then get no row at all rather
                // than falling back to an older message.
                if (mMessage == null || conversationTimMessageList.get(j).status() == TIMMessageStatus.HasDeleted
                        || (mMessage instanceof CustomMessage && (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING || ((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID)))
                    continue;
                if (j != conversationTimMessageList.size() - 1) {
                    // The time header is decided against the next message in the same list. The
                    // last entry has no successor, so it gets null below.
                    mMessage.setHasTime(conversationTimMessageList.get(j + 1));
                    // Inserting at index 0 reverses the order. The conversation with the highest
                    // index ends up first in the adapter, and within one conversation the later
                    // list entry ends up above the earlier one.
                    messageList.add(0, mMessage);
                } else {
                    mMessage.setHasTime(null);
                    messageList.add(0, mMessage);
                }
            }
        }

        // The list is shown and the empty view hidden even when messageList ends up empty. The
        // empty view is only shown by showNodata.
        ll_nomsg.setVisibility(View.GONE);
        rl_modulename_refresh.setVisibility(View.VISIBLE);
        mMessageTitleTLSAdapter.setData(messageList);
    }


}
