/*
 * Runs the chat screen for one room. It loads messages through a presenter, stores them in a local
 * database table, and shows them oldest first in a RecyclerView. The first load inserts the
 * received messages and then reads the newest page for the room back from the database. Later
 * loads append the received messages to the shown list and also insert them. Pull-down refresh
 * prepends older rows from the database, and a handler polls the presenter every refreshTime ms
 * between initView/onStart and onStop. A sent message joins the list and the database only after
 * the reply presenter reports success.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.greendao.gen.MessageDetailMessageDao;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.MessageDetailMessage;
import com.dralenex.test.domain.model.MessageDetail;
import com.dralenex.test.presentation.presenters.MessageDetailPresenter;
import com.dralenex.test.presentation.presenters.MessageReplyPresenter;
import com.dralenex.test.presentation.presenters.UpdateMessageReadStatusPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.adapter.MessageChatAdapter;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MessageDetailView;
import com.dralenex.test.presentation.view.MessageReplyCommitDataView;
import com.dralenex.test.presentation.view.UpdateMessageStatusView;
import com.dralenex.test.utils.StringUtils;
import com.dralenex.test.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天页
 */
@SuppressWarnings("ALL")
public class FragmentMessageChat2 extends BaseLoadDataFragment implements MessageDetailView, MessageReplyCommitDataView, UpdateMessageStatusView, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Assigned only by getDbFirstMessageDetailMessage.
     */
    MessageDetailMessage lastMessageDetailMessage;//最后的一条数据
    private MessageChatAdapter mMessageChatAdapter;
    /**
     * Backing list handed to the adapter, in chronological order. Its size also serves as the
     * database offset when refreshIncreame pages in older messages.
     */
    private List<MessageDetailMessage> totalMessageDetailMessageList;
    private ImageView tv_headview_right;
    private ImageView imgBtn_back;
    private TextView tv_title;
    private Button btn_send;
    private EditText edt_message;
    private RecyclerView rlv_message_chat;
    private ScrollView scroll;
    private String title;
    private String teacherName;
    private String subjectName;
    private String roomId;
    private BGARefreshLayout rl_modulename_refresh;
    private MessageDetailPresenter mMessageDetailPresenter;
    private MessageReplyPresenter mMessageReplyPresenter;
    private UpdateMessageReadStatusPresenter mUpdateMessageReadStatusPresenter;
    /**
     * Latest detail from loadDataSuccess. Sending reads its teacher id and name, so a send is
     * turned down until one load has succeeded.
     */
    private MessageDetail tempMessageDetail;// 定义全局临时变量
    /**
     * Set on every send click, even when the input is blank. It is cleared only by the non-first
     * branch of setRecycleViewDataOnRefreshData.
     */
    private boolean isSend;
    /**
     * Message built from the input at send time. It is held here until commitReplySuccess appends
     * it to the list and the database.
     */
    private MessageDetailMessage successReplymessageDetailMessage;
    /**
     * Polling interval in milliseconds: 10000 means a reload every 10 seconds.
     */
    private int refreshTime = 10000;
    private Handler scrollViewHandler = new Handler();
    /**
     * With pageNo 0 and pageSize 10, getDbMessageDetailMessage reads offset 0, limit 10, which is
     * the newest ten rows of the room.
     */
    private int pageSize = 10;// 每页大小
    private int pageNo = 0;
    /**
     * A single shared instance, so removeCallbacks in onStart and onStop can cancel the pending
     * poll.
     */
    private ReplyListRunable mReplyListRunable = new ReplyListRunable();
    /**
     * Runnables posted with postDelayed run through their own run method. handleMessage runs only
     * for Message objects sent to this handler, and then it schedules one more poll.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshHandler.postDelayed(mReplyListRunable, refreshTime);
        }
    };
    /**
     * Selects the initial-load path in setRecycleViewDataOnRefreshData. That method clears it once
     * the first page is shown.
     */
    private boolean isFirst = true;// 系统默认进来就一次默认加载
    InputMethodManager imm = null;


    /**
     * The keys put here must match the getString calls in initView. All values are strings and may
     * be null.
     */
    public static FragmentMessageChat2 newInstance(String roomId, String title, String isReply, String teacherName, String subjectName) {
        FragmentMessageChat2 fragmentMessageChat2 = new FragmentMessageChat2();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("subjectName", subjectName);
        bundle.putString("isReply", isReply);
        bundle.putString("teacherName", teacherName);
        bundle.putString("subjectName", subjectName);
        bundle.putString("title", title);
        fragmentMessageChat2.setArguments(bundle);
        return fragmentMessageChat2;
    }

    /**
     * Registers this fragment as delegate, so pull gestures on the layout reach the two callbacks
     * below. It also installs the styled refresh header with the app color and launcher image.
     */
    private void initRefreshLayout() {
        rl_modulename_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon_newlauncher);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /**
     * Pull-down runs a local database read with no network call. That is why refreshing is ended
     * straight after refreshIncreame returns.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshIncreame();
        rl_modulename_refresh.endRefreshing();
    }

    /**
     * Returning false turns down load-more, so pulling up at the bottom starts nothing.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    /**
     * Reads the arguments, binds the views, and wires the listeners. It then creates the three
     * presenters with this fragment as their view, starts the first network load, and schedules
     * the first poll.
     */
    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        // 1获取外部数据
        roomId = getArguments().getString("roomId");
        subjectName = getArguments().getString("subjectName");
        title = getArguments().getString("title");
        teacherName = getArguments().getString("teacherName");
        // Kept so the chat list's click handler can hide the soft keyboard.
        imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        // 2绑定视图控件
        imgBtn_back = (ImageView) view.findViewById(R.id.imgBtn_back);
        // Created before the adapter and presenters, so the load callbacks and listeners always
        // find a list to read or extend.
        totalMessageDetailMessageList = new LinkedList<>();
        btn_send = (Button) view.findViewById(R.id.btn_send);
        edt_message = (EditText) view.findViewById(R.id.edt_message);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        rl_modulename_refresh = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        rlv_message_chat = (RecyclerView) view.findViewById(R.id.rlv_message_chat);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        initRefreshLayout();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rlv_message_chat.setLayoutManager(mLayoutManager);
        mMessageChatAdapter = new MessageChatAdapter(getContext(), subjectName, teacherName);
        rlv_message_chat.setAdapter(mMessageChatAdapter);
        tv_headview_right = (ImageView) view.findViewById(R.id.tv_headview_right);
        // Interim title from the arguments. setTitle replaces it with the teacher name from the
        // loaded detail.
        tv_title.setText(teacherName);
        // Each click handler is wrapped in enter and exit calls to the click-trace engine around
        // its own work.
        imgBtn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                removeFragment();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 设置最右边的监听事件
        setTVRightOnclick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(getContext(), DisplayActivity.class);
                startActivity(intent);
                removeFragment();
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        btn_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                isSend = true;
                String input = edt_message.getText().toString();
                // The trim check rejects whitespace-only input such as "   ". Input that passes is
                // sent untrimmed.
                if (TextUtils.isEmpty(input.trim())) {
                    ToastUtil.showShortToast(getContext(), "输入消息不能为空");
                } else {
                    // Both teacher fields must be non-empty. For example, a detail whose attach
                    // has a teacher id but an empty name shows the failure toast and sends
                    // nothing.
                    if (tempMessageDetail != null && !TextUtils.isEmpty(tempMessageDetail.getAttach().getTeacherId()) && !TextUtils.isEmpty(tempMessageDetail.getAttach().getTeacherName())) {
                        MessageDetailMessage messageDetailMessage = MessageDetailMessage.convertTo(input, tempMessageDetail);
                        successReplymessageDetailMessage = messageDetailMessage;
                        // The list is not touched here. commitReplySuccess adds
                        // successReplymessageDetailMessage once the server accepts the reply.
                        mMessageReplyPresenter.commitReply(roomId, UserInfoUtil.instance().getStudentId(), input, UserInfoUtil.instance().getUserName(), tempMessageDetail.getAttach().getTeacherId(), tempMessageDetail.getAttach().getTeacherName(), UserInfoUtil.instance().getOrgId(), "0", "1");// 发送消息
                        // The input is cleared as soon as the request starts, so the typed text is
                        // not kept if commitReplyError follows.
                        edt_message.setText("");// 清空EditText
                    } else {
                        ToastUtil.showShortToast(getContext(), "发送失败,接收人信息不全");
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        edt_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs 100 ms after focus is either gained or lost, and scrolls to the current
                // last index of the list.
                scrollViewHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);
                    }
                }, 100);
            }
        });

        mMessageDetailPresenter = new MessageDetailPresenter(this);
        mMessageReplyPresenter = new MessageReplyPresenter(this);
        mUpdateMessageReadStatusPresenter = new UpdateMessageReadStatusPresenter(this);
        rlv_message_chat.setAdapter(mMessageChatAdapter);
        // The result arrives in loadDataSuccess, or in showNodata when nothing is returned.
        mMessageDetailPresenter.loadData(roomId, UserInfoUtil.instance().getStudentId(), "1", UserInfoUtil.instance().getOrgId(), "0");
        // onStart first removes and then reposts this runnable, so only one poll is pending at a
        // time.
        refreshHandler.postDelayed(mReplyListRunable, refreshTime);
        rlv_message_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ToastUtil.showShortToast(getContext(), "隐藏软键盘");
                // Hides the keyboard using the window token of the fragment's root view.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Needs getView to be non-null, so it can only run after the view exists. Each layout pass
     * compares the full root height with the fragment view height. A gap above 100 px counts as
     * the keyboard being shown, and it logs and toasts.
     */
    private void listenerSoftInput() {
        final View activityRootView = getView();
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                ToastUtil.showShortToast(getContext(), "heighDiff:" + heightDiff);
                if (heightDiff > 100) { // 高度差较大时视为软键盘弹出
                    ToastUtil.showShortToast(getContext(), "弹出");
                    Log.e("弹出", "弹出1111");
                }
            }
        });
    }


    /**
     * Maps every message in the detail to a row that carries the room, title, room type, class and
     * teacher fields. It inserts all rows in one transaction and returns them. A null detail
     * inserts nothing and returns null. No duplicate check is made, so each call adds new rows.
     */
    List<MessageDetailMessage> insertMessageDetailMessageDb(MessageDetail messageDetail) {
        List<MessageDetailMessage> messageDetailMessageList = null;
        if (messageDetail == null) {
            Log.e("收到的消息", "messageDetail为空,可能是调用了shouNodata");
        } else {
            messageDetailMessageList = new LinkedList<>();
            for (int i = 0; i < messageDetail.getMessages().size(); i++) {
                final MessageDetailMessage messageDetailMessage = new MessageDetailMessage();
                messageDetailMessage.setRoomId(messageDetail.getRoomId());
                messageDetailMessage.setTitle(messageDetail.getTitle());
                messageDetailMessage.setRoomType(messageDetail.getRoomType());
                messageDetailMessage.setClazzId(messageDetail.getAttach().getClazzId());
                messageDetailMessage.setClazzName(messageDetail.getAttach().getClazzName());
                messageDetailMessage.setTeacherId(messageDetail.getAttach().getTeacherId());
                messageDetailMessage.setTeacherName(messageDetail.getAttach().getTeacherName());
                messageDetailMessage.setContent(messageDetail.getMessages().get(i).getContent());
                messageDetailMessage.setSenderId(messageDetail.getMessages().get(i).getSenderId());
                messageDetailMessage.setSenderName(messageDetail.getMessages().get(i).getSenderName());
                // The sender time string becomes a date through TimeUtils before storage, so
                // database ordering and display use the parsed value.
                messageDetailMessage.setSenderTime(TimeUtils.strParseDate(messageDetail.getMessages().get(i).getSenderTime()));
                messageDetailMessageList.add(messageDetailMessage);
            }
            SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().insertInTx(messageDetailMessageList);
            Log.e("收到的消息", messageDetailMessageList.size() + "");
        }
        return messageDetailMessageList;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_chat;
    }

    /**
     * Appends three hand-built messages with fixed sender fields to the shown list. It does not
     * call the adapter or the database.
     */
    void test() {
        MessageDetailMessage messageDetailMessage1 = new MessageDetailMessage();
        messageDetailMessage1.setSenderId("1232131");
        messageDetailMessage1.setSenderName("测试学生");
        messageDetailMessage1.setContent("谁家树胶");
        messageDetailMessage1.setSenderTime(TimeUtils.strParseDate("2016-12-1 16:02"));
        MessageDetailMessage messageDetailMessage2 = new MessageDetailMessage();
        messageDetailMessage2.setSenderId("1232131");
        messageDetailMessage2.setSenderName("测试学生");
        messageDetailMessage2.setContent("跑了分解为见\u8985而我就");
        messageDetailMessage2.setSenderTime(TimeUtils.strParseDate("2016-11-30 09:12"));
        MessageDetailMessage messageDetailMessage3 = new MessageDetailMessage();
        messageDetailMessage3.setSenderId("1232131");
        messageDetailMessage3.setSenderName("测试学生");
        messageDetailMessage3.setContent("跑了分解为见\u8985而我就");
        messageDetailMessage3.setTeacherId("1232131");
        messageDetailMessage3.setSenderTime(TimeUtils.strParseDate("2016-12-3 09:26"));
        totalMessageDetailMessageList.add(messageDetailMessage1);
        totalMessageDetailMessageList.add(messageDetailMessage2);
        totalMessageDetailMessageList.add(messageDetailMessage3);
    }


    /**
     * Order of steps: keep the detail for sending, update the title, request read status,
     * broadcast the unread query, merge the messages, then scroll to the bottom. Every poll passes
     * through here too, so the read update and broadcast repeat each time.
     */
    @Override
    public void loadDataSuccess(MessageDetail messageDetail) {
        tempMessageDetail = messageDetail;
        //设置抬头
        setTitle();
        //消息列表加载完毕,将消息状态变为已读
        mUpdateMessageReadStatusPresenter.updateMessageReadStatus(roomId, UserInfoUtil.instance().getStudentId(), "1", UserInfoUtil.instance().getOrgId(), "0");
        //发送查询未读消息的广播
        sendQueryMessageStatusBroadCast();
        setRecycleViewDataOnRefreshData(messageDetail);
        //滚动到底部
        rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);
    }

    /**
     * Skips the update when the detail or its attach is null, leaving the previous title in place.
     */
    void setTitle() {
        if (tempMessageDetail != null && tempMessageDetail.getAttach() != null) {
            tv_title.setText(tempMessageDetail.getAttach().getTeacherName());
        }
    }


    /**
     * count() covers every row in the table, not only this room. If another room has rows, this
     * takes the null path, and the first call then reads this room's page from the database, which
     * may be empty.
     */
    @Override
    public void showNodata() {
        if (SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().count() == 0) {
            super.showNodata();
        } else {
            setRecycleViewDataOnRefreshData(null);
        }
    }

    void getDbFirstMessageDetailMessage() {
        // Reads the row whose row id is 0.
        lastMessageDetailMessage = SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().loadByRowId(0);
    }

    /**
     * First call: insert what was received, then read the newest pageSize rows back. For example,
     * with 20 stored rows and 3 received, the table holds 23 and the list shows rows 14 to 23,
     * oldest first. Later calls append the received messages in memory, notify the adapter, then
     * insert them. A null detail adds nothing in either branch.
     */
    void setRecycleViewDataOnRefreshData(MessageDetail messageDetail) {
        if (isFirst) {
            showProgress();
            insertMessageDetailMessageDb(messageDetail);
            totalMessageDetailMessageList.addAll(getDbMessageDetailMessage(pageNo, pageSize));
            mMessageChatAdapter.setData(totalMessageDetailMessageList, subjectName);
            rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);
            hideProgress();
            isFirst = false;
        } else {
            messageDetailConvertToMessageDetailList(messageDetail);
            mMessageChatAdapter.notifyDataSetChanged();
            // Holds the fragment's monitor only around the database insert. The list changes above
            // happen outside it.
            synchronized (this) {
                insertMessageDetailMessageDb(messageDetail);
            }
            if (isSend) {
                rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);
                isSend = false;
            }
        }
        // Runs after either branch, so the list ends at the last message whether or not isSend was
        // set.
        rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);// 总是滚动到底部
    }

    /**
     * Same field mapping as insertMessageDetailMessageDb, but it only appends to the shown list
     * and never writes to the database. A null detail logs and returns.
     */
    void messageDetailConvertToMessageDetailList(MessageDetail messageDetail) {
        if (messageDetail == null) {
            Log.e("收到的消息", "messageDetail为空,可能是调用了shouNodata");

        } else {
            for (int i = 0; i < messageDetail.getMessages().size(); i++) {
                final MessageDetailMessage messageDetailMessage = new MessageDetailMessage();
                messageDetailMessage.setRoomId(messageDetail.getRoomId());
                messageDetailMessage.setTitle(messageDetail.getTitle());
                messageDetailMessage.setRoomType(messageDetail.getRoomType());
                messageDetailMessage.setClazzId(messageDetail.getAttach().getClazzId());
                messageDetailMessage.setClazzName(messageDetail.getAttach().getClazzName());
                messageDetailMessage.setTeacherId(messageDetail.getAttach().getTeacherId());
                messageDetailMessage.setTeacherName(messageDetail.getAttach().getTeacherName());
                Log.e("收到的原始消息数据", messageDetail.getMessages().get(i).getContent() );
                messageDetailMessage.setContent(messageDetail.getMessages().get(i).getContent());
                messageDetailMessage.setSenderId(messageDetail.getMessages().get(i).getSenderId());
                messageDetailMessage.setSenderName(messageDetail.getMessages().get(i).getSenderName());
                messageDetailMessage.setSenderTime(TimeUtils.strParseDate(messageDetail.getMessages().get(i).getSenderTime()));
                Log.e("收到的消息集合加入消息",  messageDetailMessage.getContent() );
                totalMessageDetailMessageList.add(messageDetailMessage);
            }
        }
    }


    /**
     * The offset is the list's current size, not pageNo, so messages added by polls or sends count
     * as already shown. For example, with 10 shown and pageSize 10, it reads the 11th to 20th
     * newest rows, reverses them to oldest first, and puts them at the front. Once the rows run
     * out, the query returns an empty list and nothing is prepended.
     */
    void refreshIncreame() {
        pageNo++;
        List<MessageDetailMessage> messageDetailMessageList = SampleApplicationLike.getInstance()
                .getDaoSession().getMessageDetailMessageDao().queryBuilder()
                .where((MessageDetailMessageDao.Properties.RoomId.eq(roomId)))
                .orderDesc(MessageDetailMessageDao.Properties.Id)
                .offset(totalMessageDetailMessageList.size())
                .limit(pageSize)
                .list();
        Collections.reverse(messageDetailMessageList);
        totalMessageDetailMessageList.addAll(0, messageDetailMessageList);
        mMessageChatAdapter.setData(totalMessageDetailMessageList, subjectName);
    }

    /**
     * The offset is pageNo * pageSize over a newest-first query. The result is reversed, so the
     * adapter receives that page oldest first.
     */
    List<MessageDetailMessage> getDbMessageDetailMessage(int pageNo, int pageSize) {
        List<MessageDetailMessage> messageDetailMessageList = SampleApplicationLike.getInstance()
                .getDaoSession().getMessageDetailMessageDao().queryBuilder()
                .where((MessageDetailMessageDao.Properties.RoomId.eq(roomId)))
                .orderDesc(MessageDetailMessageDao.Properties.Id)
                .offset(pageNo * pageSize)
                .limit(pageSize)
                .list();

        Collections.reverse(messageDetailMessageList);
        // Logs each sender time so the order can be checked after the reverse.
        for (int i = 0; i < messageDetailMessageList.size(); i++) {
            Log.e("时间排序" + i, "时间:" + messageDetailMessageList.get(i).getSenderTime());
        }
        return messageDetailMessageList;
    }


    @Override
    public void startReplyProgressDialog() {
        showProgressDialog("正在提交，请稍后......");

    }

    @Override
    public void stopReplyProgressDialog() {
        dismissProgressDialog();

    }

    /**
     * Appends the held message, inserts it as a single row, resets the adapter data, and scrolls
     * to the new last item. The held message is not cleared afterwards.
     */
    @Override
    public void commitReplySuccess() {
        ToastUtil.showShortToast(getActivity(), "回复消息成功");
        totalMessageDetailMessageList.add(successReplymessageDetailMessage);
        SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().insert(successReplymessageDetailMessage);
        mMessageChatAdapter.setData(totalMessageDetailMessageList, subjectName);
        rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);
    }

    @Override
    public void commitReplyError(String errorCode, String msg) {
        // The log entry is written only for a non-empty msg. The toast is shown either way, with
        // msg as given.
        if (!StringUtils.isEmpty(msg)) {
            Log.e("commitError报错", "commitError报错");
        }
        ToastUtil.showShortToast(getActivity(), msg);

    }

    /**
     * None of the read-status callbacks act, so the result of the read-status update is never
     * shown.
     */
    @Override
    public void startUpdateMessageStatusDialog() {

    }

    @Override
    public void stopUpdateMessageStatusDialog() {

    }

    @Override
    public void updateMessageStatusSuccess() {

    }

    @Override
    public void updateMessageStatusError(String errorCode, String msg) {

    }

    //加载数据之后,发送广播查询未读消息数
    void sendQueryMessageStatusBroadCast() {
        // Sent through the application context, so it does not depend on this fragment still being
        // attached. Any receiver registered for this action can recount unread messages.
        Intent mIntent = new Intent();
        mIntent.setAction("action.querymessage.noread.count");
        SampleApplicationLike.getInstance().getApplication().sendBroadcast(mIntent);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Removing before posting prevents a second pending poll when onStart follows initView or
        // runs again.
        refreshHandler.removeCallbacks(mReplyListRunable);
        refreshHandler.postDelayed(mReplyListRunable, refreshTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops while the fragment is not started. The next onStart resumes it after a
        // full interval.
        refreshHandler.removeCallbacks(mReplyListRunable);
    }

    /**
     * Each run reloads the room and then reposts itself, so the loop keeps going until
     * removeCallbacks cancels it. Its results go through loadDataSuccess, which appends every
     * message it returns.
     */
    private class ReplyListRunable implements Runnable {

        // run 方法总是在主线程中运行
        public void run() {
            Log.e("5分钟一刷新", "5分钟一刷新");
            // Uses the same arguments as the first load in initView.
            mMessageDetailPresenter.loadData(roomId, UserInfoUtil.instance().getStudentId(), "1", UserInfoUtil.instance().getOrgId(), "0");
            refreshHandler.postDelayed(mReplyListRunable, refreshTime);
        }
    }
}
