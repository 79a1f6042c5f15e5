/*
 * Shows one chat room's messages in a list and sends replies to it, keeping a local database table
 * of the messages received. initView reads the arguments, wires the views and three presenters,
 * starts the first load and a repeating reload timer. Each load result goes to loadDataSuccess,
 * which caches the MessageDetail, marks the room read, broadcasts a recount request and passes the
 * messages to setRecycleViewDataOnRefreshData. The first call stores the messages and shows the
 * newest database page; later calls append them to the list and store them again. Pull-down
 * prepends older database rows. All paths edit one shared list, totalMessageDetailMessageList,
 * which backs the adapter and is ordered oldest first.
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
import android.widget.ScrollView;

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

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description:   聊天fragment
 */

public class FragmentMessageChat extends BaseLoadDataFragment implements MessageDetailView, MessageReplyCommitDataView, UpdateMessageStatusView,BGARefreshLayout.BGARefreshLayoutDelegate{

    private ScrollView scroll;
    private Button btn_send;//发送按钮
    private EditText edt_message;//消息输入框
    private BGARefreshLayout rl_modulename_refresh;
    private RecyclerView rlv_message_chat;
    /**
     * Same instance every path mutates and hands to the adapter; its size doubles as the database
     * offset for pull-down paging.
     */
    private List<MessageDetailMessage> totalMessageDetailMessageList;
    private MessageChatAdapter mMessageChatAdapter;
    InputMethodManager imm = null;
    private String roomId;//会话id
    private String title;//班级名称
    private String teacherName;//教师名称
    private String subjectName;//科目名称

    /**
     * Milliseconds between timer reloads, passed to postDelayed; 10000 gives one reload every 10
     * seconds.
     */
    private int refreshTime = 10000;//自动刷新时间
    /**
     * Used here only to delay the scroll that follows a focus change on the input box.
     */
    private Handler scrollViewHandler = new Handler();//处理滚动handler
    /**
     * Rows per database page; with pageNo 0 the first page is offset 0, limit 10.
     */
    private int pageSize = 10;
    private int pageNo = 0;
    /**
     * Set on every tap of the send button, even for empty input, and cleared by the next non-first
     * refresh after it scrolls to the bottom.
     */
    private boolean isSend;
    /**
     * Null until the first loadDataSuccess; the send button needs its attach teacher id and name
     * to address a reply.
     */
    private MessageDetail tempMessageDetail;//临时赋值孵化message
    /**
     * Built before a reply is committed and added to the list and database only in
     * commitReplySuccess.
     */
    private MessageDetailMessage successReplymessageDetailMessage;//临时赋值孵化message

    private MessageDetailPresenter mMessageDetailPresenter;
    private MessageReplyPresenter mMessageReplyPresenter;
    //设置消息读取状态
    private UpdateMessageReadStatusPresenter mUpdateMessageReadStatusPresenter;
    //定时刷新
    private ReplyListRunable mReplyListRunable = new ReplyListRunable();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * timer runnable runs on that thread.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshHandler.postDelayed(mReplyListRunable, refreshTime);
        }
    };

    /**
     * @param roomId 聊天会话id
     * @param subjectName 科目名称
     * @param isReply 是否回复
     * @param teacherName 教师名称
     * @param title 班级名称
     * @return FragmentMessageChat
     */
    public static FragmentMessageChat newInstance(String roomId,String title,String isReply,String teacherName,String subjectName) {

        // The keys written here must match the getString keys in initView.
        FragmentMessageChat fragmentMessageChat = new FragmentMessageChat();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("subjectName", subjectName);
        bundle.putString("isReply",isReply);
        bundle.putString("teacherName",teacherName);//教师名称
        bundle.putString("subjectName",subjectName);//科目名称
        bundle.putString("title",title);//班级名称
        fragmentMessageChat.setArguments(bundle);
        return fragmentMessageChat;
    }

    private void initRefreshLayout() {
        // Registers this fragment as the delegate, so a pull-down calls
        // onBGARefreshLayoutBeginRefreshing.
        rl_modulename_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon_newlauncher);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        refreshIncreame();
        // Paging reads the local database synchronously, so the refresh indicator can be ended as
        // soon as the rows are added.
        rl_modulename_refresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more; older messages come only from pull-down.
        return false;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments are read first because the title, the adapter and every presenter request use
        // them.
        roomId = getArguments().getString("roomId");
        subjectName = getArguments().getString("subjectName");
        title = getArguments().getString("title");
        teacherName = getArguments().getString("teacherName");
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initHeadView(R.id.action_bar_header);
        setBackEvent();

        //设置教师名称
        setActionTitle(teacherName);
        totalMessageDetailMessageList = new LinkedList<>();

        btn_send = (Button) view.findViewById(R.id.btn_send);
        edt_message = (EditText) view.findViewById(R.id.edt_message);
        rl_modulename_refresh = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        rlv_message_chat = (RecyclerView) view.findViewById(R.id.rlv_message_chat);
        // loadingView must be set before the first showProgress call in
        // setRecycleViewDataOnRefreshData.
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        initRefreshLayout();
        //setLayoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_message_chat.setLayoutManager(layoutManager);
        mMessageChatAdapter = new MessageChatAdapter(getContext(), subjectName,teacherName);
        rlv_message_chat.setAdapter(mMessageChatAdapter);
        setTVRightOnclick(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),DisplayActivity.class);
                startActivity(intent);
                removeFragment();
            }
        });
//listener
        //发送按钮
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSend = true;
                String input = edt_message.getText().toString();
                // Trimming rejects input made only of spaces.
                if (TextUtils.isEmpty(input.trim())) {
                    ToastUtil.showShortToast(getContext(), "输入消息不能为空");
                } else if (tempMessageDetail!=null && !TextUtils.isEmpty(tempMessageDetail.getAttach().getTeacherId()) && !TextUtils.isEmpty(tempMessageDetail.getAttach().getTeacherName())) {
                    // The local copy is built now from the typed text and cached room details, so
                    // the success callback can show it without a server echo.
                    successReplymessageDetailMessage = MessageDetailMessage.convertTo(input,tempMessageDetail);
                    //上传消息
                    mMessageReplyPresenter.commitReply(roomId, UserInfoUtil.instance().getStudentId(), input, UserInfoUtil.instance().getUserName(), tempMessageDetail.getAttach().getTeacherId(), tempMessageDetail.getAttach().getTeacherName(), UserInfoUtil.instance().getOrgId(), "0", "1");
                    // The input box is cleared as soon as the request is issued, not when it
                    // succeeds.
                    edt_message.setText("");
                }else {
                    ToastUtil.showShortToast(getContext(), "发送失败,接收人信息不全");
                }

            }
        });

        //输入框获得焦点至底部
        edt_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The 100 ms post runs the scroll after the focus change is handled; it fires on
                // both gaining and losing focus.
                scrollViewHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);

                    }
                }, 100);
            }
        });
        // Presenters are created before loadData below, since their callbacks come back into this
        // fragment.
        mMessageDetailPresenter = new MessageDetailPresenter(this);
        mMessageReplyPresenter = new MessageReplyPresenter(this);
        mUpdateMessageReadStatusPresenter = new UpdateMessageReadStatusPresenter(this);
        rlv_message_chat.setAdapter(mMessageChatAdapter);
        // The result arrives in loadDataSuccess, or in showNodata when the room has nothing.
        mMessageDetailPresenter.loadData(roomId, UserInfoUtil.instance().getStudentId(), "1",UserInfoUtil.instance().getOrgId(),"0");
        // onStart removes any pending copy before posting again, so this post and the one in
        // onStart do not stack.
        refreshHandler.postDelayed(mReplyListRunable, refreshTime);

        //点击隐藏软键盘
        rlv_message_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                ToastUtil.showShortToast(getContext(),"隐藏软键盘");
                // Uses the root view passed to initView; its window token identifies the window
                // whose keyboard is hidden.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

    }

    private void listenerSoftInput() {
        final View activityRootView = getView();
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The difference between the root height and this view's height is read as
                        // the keyboard height; e.g. root 1920 px and fragment 1100 px give 820,
                        // which passes the 100 px test.
                        int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                        ToastUtil.showShortToast(getContext(),"heighDiff:"+heightDiff);
                        if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                            ToastUtil.showShortToast(getContext(),"弹出");
                            Log.e("弹出","弹出1111");
                        }
                    }
                });
    }
    /**插入数据库
     * @param messageDetail
     * @return 数据库集合Bean
     */
    List<MessageDetailMessage> insertMessageDetailMessageDb(MessageDetail messageDetail) {
        // Stays null when messageDetail is null, so callers get null rather than an empty list in
        // that case.
        List<MessageDetailMessage> messageDetailMessageList = null;
        if (messageDetail == null) {
            Log.e("收到的消息", "messageDetail为空,可能是调用了shouNodata");
        } else {
            messageDetailMessageList = new LinkedList<>();
            // One row per server message; room, class and teacher fields are copied into each row,
            // so every row stands alone when queried by room id.
            for (int i = 0; i < messageDetail.getMessages().size(); i++) {
                MessageDetailMessage messageDetailMessage = new MessageDetailMessage();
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
                // The sender time string is turned into a date by TimeUtils.strParseDate before
                // storing.
                messageDetailMessage.setSenderTime(TimeUtils.strParseDate(messageDetail.getMessages().get(i).getSenderTime()));
                messageDetailMessageList.add(messageDetailMessage);
            }
            // All rows go in one transaction; an empty message list inserts nothing.
            SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().insertInTx(messageDetailMessageList);
            Log.e("收到的消息", "" + messageDetailMessageList.size());
        }
        return messageDetailMessageList;
    }



    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; it holds every view id looked up in initView.
        return R.layout.fragment_contact_chat;
    }


    void test() {
        // Appends three fixed sample rows to the shared list, without touching the database or the
        // adapter.
        MessageDetailMessage messageDetailMessage1 = new MessageDetailMessage();
        messageDetailMessage1.setSenderId("1232131");
        messageDetailMessage1.setSenderName("张三");
        messageDetailMessage1.setContent("谁家树胶");
        messageDetailMessage1.setSenderTime(TimeUtils.strParseDate("2016-12-1 16:02"));
        MessageDetailMessage messageDetailMessage2 = new MessageDetailMessage();
        messageDetailMessage2.setSenderId("1232131");
        messageDetailMessage2.setSenderName("张三");
        messageDetailMessage2.setContent("跑了分解为见覆而我就");
        messageDetailMessage2.setSenderTime(TimeUtils.strParseDate("2016-11-30 09:12"));
        MessageDetailMessage messageDetailMessage3 = new MessageDetailMessage();
        messageDetailMessage3.setSenderId("1232131");
        messageDetailMessage3.setSenderName("张三");
        messageDetailMessage3.setContent("跑了分解为见覆而我就");
        messageDetailMessage3.setTeacherId("1232131");
        messageDetailMessage3.setSenderTime(TimeUtils.strParseDate("2016-12-3 09:26"));
        totalMessageDetailMessageList.add(messageDetailMessage1);
        totalMessageDetailMessageList.add(messageDetailMessage2);
        totalMessageDetailMessageList.add(messageDetailMessage3);
    }

//全部刷新
    @Override
    public void loadDataSuccess(MessageDetail messageDetail) {
        //缓存消息详情
        tempMessageDetail = messageDetail;
        //设置标题
        setTitle();
        //设置消息读取状态(进入消息详情,将未读的标记为已读)
        mUpdateMessageReadStatusPresenter.updateMessageReadStatus(roomId, UserInfoUtil.instance().getStudentId(), "1",UserInfoUtil.instance().getOrgId(), "0");
        //发送查询当前未读消息广播
        sendQueryMessageStatusBroadCast();
        // tempMessageDetail is already cached above, so the send button can address replies once
        // this data is shown.
        setRecycleViewDataOnRefreshData(messageDetail);
    }

    void setTitle() {
        // Replaces the title set from the arguments with the teacher name from the server, only
        // when attach is present.
        if (tempMessageDetail != null && tempMessageDetail.getAttach() != null ) {
            setActionTitle(tempMessageDetail.getAttach().getTeacherName());
        }

    }

    @Override
    public void showNodata() {
        // count() counts the stored rows of the current room. The empty view is shown only when
        // this room has nothing stored.
        if (SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().queryBuilder().where(MessageDetailMessageDao.Properties.RoomId.eq(roomId)).count() == 0) {
            super.showNodata();
        } else {
            // Passing null stores and appends nothing: on the first call the newest database page
            // is still shown, and on later calls the adapter is simply notified.
            setRecycleViewDataOnRefreshData(null);
        }
    }

    void getDbFirstMessageDetailMessage() {
        // Loads the row whose row id is 0 into lastMessageDetailMessage.
        lastMessageDetailMessage = SampleApplicationLike.getInstance().
                getDaoSession().getMessageDetailMessageDao().loadByRowId(0);
    }

    /**
     * Assigned only by getDbFirstMessageDetailMessage.
     */
    MessageDetailMessage lastMessageDetailMessage;
    /**
     * True until the first result is shown; it chooses between the database fill and the append
     * path.
     */
    private boolean isFirst = true;
    //设置数据
    void setRecycleViewDataOnRefreshData(MessageDetail messageDetail) {
        if (isFirst) {
            // First result: the messages are stored before the page is read, so the shown page
            // holds them together with rows stored earlier for this room.
            showProgress();
            insertMessageDetailMessageDb(messageDetail);
            // pageNo is 0 here, so this reads the newest pageSize rows, oldest first.
            totalMessageDetailMessageList.addAll(getDbMessageDetailMessage(pageNo, pageSize));
            mMessageChatAdapter.setData(totalMessageDetailMessageList, subjectName);
            rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() - 1);
            hideProgress();
            isFirst = false;
        }else {
            // Later results are appended to the list as received, then stored as new rows.
            messageDetailConvertToMessageDetailList(messageDetail);
            mMessageChatAdapter.notifyDataSetChanged();
            // Holds the fragment's monitor for the insert, so it runs apart from any other code
            // locked on this fragment.
            synchronized (FragmentMessageChat.this) {
                insertMessageDetailMessageDb(messageDetail);
            }
            // The list jumps to the bottom only after a send tap; timer reloads leave the scroll
            // position alone.
            if (isSend) {
                rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size()-1);
                isSend = false;
            }

        }
    }

    //将messageDetail->messageDetailMessage->totalMessageDetailMessageList
    void messageDetailConvertToMessageDetailList(MessageDetail messageDetail) {
        // Same field mapping as insertMessageDetailMessageDb, but it fills the in-memory list
        // instead of the database; null is logged and ignored.
        if (messageDetail == null) {
            Log.e("收到的消息", "messageDetail为空,可能是调用了shouNodata");
        } else {
            for (int i = 0; i < messageDetail.getMessages().size(); i++) {
                MessageDetailMessage messageDetailMessage = new MessageDetailMessage();
                messageDetailMessage.setRoomId(messageDetail.getRoomId());
                messageDetailMessage.setTitle(messageDetail.getTitle());
                messageDetailMessage.setRoomType(messageDetail.getRoomType());
                messageDetailMessage.setClazzId(messageDetail.getAttach().getClazzId());
                messageDetailMessage.setClazzName(messageDetail.getAttach().getClazzName());
                messageDetailMessage.setTeacherId(messageDetail.getAttach().getTeacherId());
                messageDetailMessage.setTeacherName(messageDetail.getAttach().getTeacherName());
                Log.e("收到的原始消息数据", messageDetail.getMessages().get(i).getContent());
                messageDetailMessage.setContent(messageDetail.getMessages().get(i).getContent());
                messageDetailMessage.setSenderId(messageDetail.getMessages().get(i).getSenderId());
                messageDetailMessage.setSenderName(messageDetail.getMessages().get(i).getSenderName());
                messageDetailMessage.setSenderTime(TimeUtils.strParseDate(messageDetail.getMessages().get(i).getSenderTime()));
                Log.e("收到的消息集合加入消息", messageDetailMessage.getContent());
                // Added at the end, keeping the list oldest first.
                totalMessageDetailMessageList.add(messageDetailMessage);//全部集合
            }
        }
    }

    /**刷新加载
     */
    void refreshIncreame() {
         // The page number goes up before the read because page 0 was already loaded by the first
         // refresh. Each pull-down skips the rows already shown and reads one page further back.
         pageNo = pageNo + 1;
        // Rows of this room, newest id first, skipping as many rows as the list already holds. For
        // example, with 10 rows shown the query takes rows 11 to 20 counted from the newest.
        List<MessageDetailMessage> messageDetailMessageList = SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().queryBuilder().where(MessageDetailMessageDao.Properties.RoomId.eq(roomId)).orderDesc(MessageDetailMessageDao.Properties.Id).offset(totalMessageDetailMessageList.size()).limit(pageSize).list();
        // The query is newest first; reversing gives oldest first, so the block prepends in
        // display order.
        Collections.reverse(messageDetailMessageList);
        totalMessageDetailMessageList.addAll(0, messageDetailMessageList);
        // setData re-binds the whole list, since rows were inserted at the front.
        mMessageChatAdapter.setData(totalMessageDetailMessageList, subjectName);

    }

    /**
     * 数据库获取消息集合Bean
     * @param pageNo 页码
     * @param pageSize 页码尺寸
     * @return 集合Bean
     */
    List<MessageDetailMessage> getDbMessageDetailMessage(int pageNo,int pageSize) {
        // Offset is pageNo times pageSize; for example, pageNo 1 with size 10 skips the 10 newest
        // rows and takes the next 10.
        List<MessageDetailMessage> messageDetailMessageList = SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().queryBuilder().where(MessageDetailMessageDao.Properties.RoomId.eq(roomId)).orderDesc(MessageDetailMessageDao.Properties.Id).offset(pageNo * pageSize).limit(pageSize).list();
        //list分页反序需要反转回来
       Collections.reverse(messageDetailMessageList);

        // Logs every returned row's time to trace the order after the reversal.
        for (int i = 0; i < messageDetailMessageList.size(); i++) {
            Log.e("时间排序"+i,"时间:"+messageDetailMessageList.get(i).getSenderTime());
        }
        return messageDetailMessageList;
    }

    @Override
    public void startReplyProgressDialog() {
        // The presenter shows this while a reply request is in flight and closes it through
        // stopReplyProgressDialog.
        showProgressDialog("正在提交，请稍后......");
    }

    @Override
    public void stopReplyProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void commitReplySuccess() {
        ToastUtil.showShortToast(getActivity(), "回复消息成功");
        // The locally built copy is appended and stored as one row, then the whole list is
        // re-bound and scrolled to the new last item.
        totalMessageDetailMessageList.add(successReplymessageDetailMessage);
        SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().insert(successReplymessageDetailMessage);
        mMessageChatAdapter.setData(totalMessageDetailMessageList , subjectName);
        rlv_message_chat.scrollToPosition(totalMessageDetailMessageList.size() -1);
    }

    @Override
    public void commitReplyError(String errors, String msg) {
        // Logs only when a message exists, but the toast shows msg in either case.
        if (!StringUtils.isEmpty(msg)) {
            Log.e("commitError报错", "commitError报错");
        }
        ToastUtil.showShortToast(getActivity(), msg);
    }

    /**
     * The read-status update gives no visible progress, and its result is not acted on here.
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
    public void updateMessageStatusError(String errors, String msg) {

    }


/*************************************定时器*****************************************************/

    /**
     *  定时刷新
     */
    private class ReplyListRunable implements Runnable {
        @Override
        public void run() {
            // Reloads with the same request as initView; the result arrives in loadDataSuccess and
            // takes the append path.
            Log.e("5分钟一刷新", "5分钟一刷新");
            mMessageDetailPresenter.loadData(roomId, UserInfoUtil.instance().getStudentId(), "1",UserInfoUtil.instance().getOrgId(), "0");
            // Re-posting itself keeps the loop running until onStop removes it.
            refreshHandler.postDelayed(mReplyListRunable, refreshTime);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing first leaves at most one pending runnable, whatever was posted before.
        refreshHandler.removeCallbacks(mReplyListRunable);
        refreshHandler.postDelayed(mReplyListRunable, refreshTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the reload loop while the fragment is not started; onStart begins it again.
        refreshHandler.removeCallbacks(mReplyListRunable);
    }

    //发送查询当前未读消息广播
    void sendQueryMessageStatusBroadCast() {
        Intent intent = new Intent();
        // Sent through the application context to any receiver registered for this action, after
        // each load marks the room read.
        intent.setAction("action.querymessage.noread.count");
        SampleApplicationLike.getInstance().getApplication().sendBroadcast(intent);
    }
}
