/*
 * Shows one chat room's messages. A presenter fetches the messages, and each fetched batch is
 * cached in a greenDAO table. The table is then re-read for the room, and only messages from the
 * room's teacher or the current student are kept. The first kept row goes in a list header and the
 * rest go in the list. Replies go through a second presenter, and on success a locally built copy
 * is appended and stored. A third presenter marks the room read, a broadcast asks for the unread
 * count, and a self-reposting Runnable reloads the room until onStop or onDestroy removes it.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dralenex.test.presentation.ui.adapter.MessageChildAdapter;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MessageDetailView;
import com.dralenex.test.presentation.view.MessageReplyCommitDataView;
import com.dralenex.test.presentation.view.UpdateMessageStatusView;
import com.dralenex.test.utils.StringUtils;
import com.dralenex.test.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as the view for all three presenters, which call back into the load, reply and read-status
 * methods below.
 */
public class FragmentMessageDetail extends BaseLoadDataFragment implements
		MessageDetailView, MessageReplyCommitDataView, UpdateMessageStatusView {

	private String roomId;
	private String title;
	/**
	 * Read as a boolean in loadDataSuccess: Boolean.parseBoolean gives true only for "true" in any
	 * case, so null or any other text hides the input row.
	 */
	private String isReply;

	private Button btn_send;
	private EditText edt_message;
	ListView lv_message_detail;
	private LinearLayout item_message_header_view;
	private RelativeLayout rl_input;

	/** Presenter */
	private MessageDetailPresenter mMessageDetailPresenter;
	private MessageReplyPresenter mMessageReplyPresenter;
	private UpdateMessageReadStatusPresenter mUpdateMessageReadStatusPresenter;

	/** Adapter */
	private MessageChildAdapter mMessageChildAdapter;

	private TextView tv_content;
	private TextView tv_message_title;
	private TextView tv_detail;

	private TextView tv_replyer;
	private TextView tv_className;
	private TextView tv_sendTime;
	private String senderName;
	private String className;
	private String content;
	private String sendTime;
	/**
	 * Built from the typed text before the reply is sent, so commitReplySuccess can append and
	 * store it without another fetch.
	 */
	MessageDetailMessage successReplyMessage;

	/** 刷新间隔 */
	private int refreshTime = 30 * 1000;
	private ReplyListRunable mReplyListRunable = new ReplyListRunable();
	private int isHeader = 0;
	/**
	 * Any Message delivered to this handler schedules the refresh Runnable again after
	 * refreshTime.
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			refreshHandler.postDelayed(mReplyListRunable, refreshTime);
		}
	};

	/**
	 * Keeps the three values in the arguments Bundle, which initView reads back, so the fragment
	 * must be created here for getArguments() to hold them.
	 */
	public static FragmentMessageDetail newInstance(String roomId, String title,
			String isReply) {
		FragmentMessageDetail fragmentMessageDetail = new FragmentMessageDetail();
		Bundle bundle = new Bundle();
		bundle.putString("roomId", roomId);
		bundle.putString("title", title);
		bundle.putString("isReply", isReply);
		fragmentMessageDetail.setArguments(bundle);
		return fragmentMessageDetail;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_message_detail;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		roomId = getArguments().getString("roomId");
		title = getArguments().getString("title");
		isReply = getArguments().getString("isReply");

		initHeadView(R.id.action_bar_header);
		setBackEvent();
		setActionTitle(title);
		// Must run before any load result arrives, because loadDataSuccess writes into the
		// header's text views.
		initListHeadView();
		// The right action opens DisplayActivity and removes this fragment.
		setTVRightOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				Intent intent = new Intent(getContext(), DisplayActivity.class);
				startActivity(intent);
				removeFragment();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		rl_input = (RelativeLayout) view.findViewById(R.id.rl_input);

		loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
		btn_send = (Button) view.findViewById(R.id.btn_send);
		edt_message = (EditText) view.findViewById(R.id.edt_message);
		lv_message_detail = (ListView) view
				.findViewById(R.id.lv_message_detail);
		mMessageChildAdapter = new MessageChildAdapter(getContext());

		mMessageDetailPresenter = new MessageDetailPresenter(this);
		mMessageReplyPresenter = new MessageReplyPresenter(this);
		mUpdateMessageReadStatusPresenter = new UpdateMessageReadStatusPresenter(
				this);
		btn_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				String input = edt_message.getText().toString();
				// Trimming rejects input that is only whitespace, but the untrimmed text is what
				// gets sent.
				if (TextUtils.isEmpty(input.trim())) {
					ToastUtil.showShortToast(getContext(), "输入消息不能为空");
				} else {
					// The reply's teacher id and name come from the header message, which is set
					// only when a load produced at least one filtered row.
					if (lastMessageDetailMessage != null
							&& !TextUtils.isEmpty(lastMessageDetailMessage
									.getTeacherId())
							&& !TextUtils.isEmpty(lastMessageDetailMessage
									.getTeacherName())) {
						successReplyMessage = MessageDetailMessage
								.convertToBySelf(input, lastMessageDetailMessage);

						mMessageReplyPresenter.commitReply(roomId,
								UserInfoUtil.instance().getStudentId(), input,
								UserInfoUtil.instance().getUserName(),
								lastMessageDetailMessage.getTeacherId(),
								lastMessageDetailMessage.getTeacherName(),
								UserInfoUtil.instance().getOrgId(), "0", "1");

						// The field is cleared before the result returns, so a failed reply does
						// not restore the typed text.
						edt_message.setText("");
					} else {
						ToastUtil.showShortToast(getContext(), "消息列表为空,不能回复");
					}
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// 请求数据
		mMessageDetailPresenter.loadData(roomId,
				UserInfoUtil.instance().getStudentId(), "1", UserInfoUtil
						.instance().getOrgId(), "0");
		// The first automatic reload comes refreshTime after this initial request;
		// ReplyListRunable then keeps rescheduling itself.
		refreshHandler.postDelayed(mReplyListRunable, refreshTime);
	}

	void hiddenInput() {
		// GONE also removes the input row's space from the layout.
		rl_input.setVisibility(View.GONE);
	}

	// 通知查询未读消息数量
	void sendQueryMessageStatusBroadCast() {
		Intent intent = new Intent();
		// Receivers registered elsewhere in the app use this action to recount unread messages.
		intent.setAction("action.querymessage.noread.count");
		SampleApplicationLike.getInstance().getApplication()
				.sendBroadcast(intent);
	}

	/**
	 * 插入数据表MessageDetailMessage
	 */
	void insertMessageDetailMessageDb(MessageDetail messageDetail) {
		// A null detail or an empty message list writes nothing; a non-null detail must return a
		// non-null list.
		if (messageDetail == null || messageDetail.getMessages().size() == 0) {
			// 该单聊未读集合内数据为空
			Log.e("单聊未读集合数据为空", "单聊未读集合数据为空");
		} else {
			// One row per message: room and attach fields repeat on every row, and only content,
			// sender and time vary.
			List<MessageDetailMessage> dbList = new ArrayList<>();
			for (int i = 0; i < messageDetail.getMessages().size(); i++) {
				MessageDetailMessage messageDetailMessage = new MessageDetailMessage();
				messageDetailMessage.setRoomId(messageDetail.getRoomId());
				messageDetailMessage.setTitle(messageDetail.getTitle());
				messageDetailMessage.setRoomType(messageDetail.getRoomType());

				messageDetailMessage.setClazzId(messageDetail.getAttach()
						.getClazzId());
				messageDetailMessage.setClazzName(messageDetail.getAttach()
						.getClazzName());
				messageDetailMessage.setTeacherId(messageDetail.getAttach()
						.getTeacherId());
				messageDetailMessage.setTeacherName(messageDetail.getAttach()
						.getTeacherName());

				messageDetailMessage.setContent(messageDetail.getMessages()
						.get(i).getContent());
				messageDetailMessage.setSenderId(messageDetail.getMessages()
						.get(i).getSenderId());
				messageDetailMessage.setSenderName(messageDetail.getMessages()
						.get(i).getSenderName());
				// The server's time string is turned into a Date so the row stores a date value.
				messageDetailMessage.setSenderTime(TimeUtils
						.strParseDate(messageDetail.getMessages().get(i)
								.getSenderTime()));

				dbList.add(messageDetailMessage);
			}
			// insertInTx writes the whole batch in one transaction.
			SampleApplicationLike.getInstance().getDaoSession()
					.getMessageDetailMessageDao().insertInTx(dbList);
		}
	}

	@Override
	public void loadDataSuccess(MessageDetail messageDetail) {
		// Detaching the adapter first lets the header be removed and added again below.
		lv_message_detail.setAdapter(null);
		if (messageDetail != null) {
			for (int j = 0; j < messageDetail.getMessages().size(); j++) {
				Log.e("收到的消息群聊:", messageDetail.getMessages().get(j).getContent());
			}
		}

		// 将后台请求到的数据存入数据库
		insertMessageDetailMessageDb(messageDetail);
		// The shared list is rebuilt from the cache on every load, not merged with the previous
		// contents.
		dbDetailMessageList.clear();

		// 获取数据库缓存的数据,筛选后展示在ListView内
		QueryBuilder<MessageDetailMessage> queryBuilder = SampleApplicationLike
				.getInstance().getDaoSession().getMessageDetailMessageDao()
				.queryBuilder();
		// The cache query covers every stored row for this room, including rows from earlier loads
		// and stored replies.
		queryBuilder.where(MessageDetailMessageDao.Properties.RoomId
				.eq(roomId));
		List<MessageDetailMessage> ls = queryBuilder.list();
		ArrayList<MessageDetailMessage> filterMessage = new ArrayList<MessageDetailMessage>();
		for (int k = 0; k < ls.size(); k++) {
			Log.e("下标K:" + k, ls.get(k).getSenderId() + "  : "
					+ ls.get(k).getSenderName());
			// A row is kept if its sender is the teacher, or else the current student. The teacher
			// comes from this response's attach, or from the row itself when the response is null.
			// With teacher T1 and student S1, rows from T1 or S1 stay and all others are dropped.
			if (ls.get(k).getSenderId()
					.equals(messageDetail != null ? messageDetail.getAttach()
							.getTeacherId() : ls.get(k).getTeacherId())
					|| ls.get(k).getSenderId()
							.equals(UserInfoUtil.instance().getStudentId())) {
				filterMessage.add(ls.get(k));
			}
		}
		dbDetailMessageList.addAll(filterMessage);
		// If the cache holds nothing for the room, the request is sent again with "0" in place of
		// "1".
		if (ls == null || ls.size() <= 0) {
			mMessageDetailPresenter.loadData(roomId, UserInfoUtil.instance()
					.getStudentId(), "0", UserInfoUtil.instance().getOrgId(),
					"0");
		}
		// Each successful load refreshes the unread count and marks the room read.
		sendQueryMessageStatusBroadCast();
		mUpdateMessageReadStatusPresenter.updateMessageReadStatus(roomId,
				UserInfoUtil.instance().getStudentId(), "1", UserInfoUtil
						.instance().getOrgId(), "0");

		if (dbDetailMessageList != null && dbDetailMessageList.size() > 0) {
			// 第一条信息设置VIew
			lastMessageDetailMessage = dbDetailMessageList.remove(0);
			tv_message_title.setText(lastMessageDetailMessage.getTitle());
			tv_detail.setText(TimeUtils.dateParseStr(lastMessageDetailMessage
					.getSenderTime())
					+ "  "
					+ lastMessageDetailMessage.getClazzName()
					+ "  "
					+ lastMessageDetailMessage.getTeacherName());
			tv_content.setText(UserInfoUtil.instance().getUserName() + "同学:\n"
					+ lastMessageDetailMessage.getContent());

			// Removing before adding keeps repeated loads from stacking a second header.
			lv_message_detail.removeHeaderView(item_message_header_view);
			lv_message_detail.addHeaderView(item_message_header_view);
			lv_message_detail.setAdapter(mMessageChildAdapter);
			mMessageChildAdapter.setData(dbDetailMessageList);
			try {
				// When replies are not allowed, the input row is hidden and the scroll step below
				// is skipped.
				boolean is = Boolean.parseBoolean(isReply);
				if (!is) {
					Log.e("不不不不不不允许允许允许回复", "不不不不不不允许允许允许回复");
					hiddenInput();
					return;
				} else {
					Log.e("允许允许允许回复", "允许允许允许回复");
				}
			} catch (Exception e) {
				Log.e("转换boolean报错", e.getMessage());
			}
			// The first successful load keeps the list at its top, and each later load moves the
			// selection toward the end.
			if (isHeader == 0) {
				isHeader++;
			} else {
				lv_message_detail.setSelection(dbDetailMessageList.size() - 1);
			}
		}
	}

	/**
	 * Shared by the load, send and reply-success paths; the adapter is given this same list
	 * object.
	 */
	List<MessageDetailMessage> dbDetailMessageList = new ArrayList<>();
	/**
	 * Null until a load yields at least one kept row, and until then the send button only shows a
	 * toast.
	 */
	MessageDetailMessage lastMessageDetailMessage;

	/**
	 * 筛选当前聊天的相应消息Item
	 */
	List<MessageDetail.Message> filterMessage(String senderName,
			String receiverName, List<MessageDetail.Message> messageList) {
		List<MessageDetail.Message> filterMessageList = new ArrayList<>();
		try {
			for (int i = 0; i < messageList.size(); i++) {
				MessageDetail.Message message = messageList.get(i);
				if (message.getSenderName().equals(senderName)
						|| message.getSenderName().equals(receiverName)) {
					filterMessageList.add(message);
				}
			}
		} catch (Exception e) {

		}
		return filterMessageList;
	}

	@NonNull
	private LinearLayout initListHeadView() {
		// Inflated without a parent, so the header gets default layout parameters when added to
		// the ListView.
		item_message_header_view = (LinearLayout) LayoutInflater
				.from(getContext()).inflate(R.layout.item_message_header_view,
						null);
		tv_content = (TextView) item_message_header_view
				.findViewById(R.id.tv_content);
		tv_message_title = (TextView) item_message_header_view
				.findViewById(R.id.tv_message_title);
		tv_detail = (TextView) item_message_header_view
				.findViewById(R.id.tv_detail);

		return item_message_header_view;
	}

	@Override
	public void startUpdateMessageStatusDialog() {

	}

	@Override
	public void stopUpdateMessageStatusDialog() {

	}

	@Override
	public void updateMessageStatusSuccess() {
		// The unread count is requested again once the server has marked the room read.
		sendQueryMessageStatusBroadCast();
	}

	/**
	 * A failed read-status update is ignored.
	 */
	@Override
	public void updateMessageStatusError(String errors, String msg) {

	}

	@Override
	public void startReplyProgressDialog() {
		// Shown while the reply request is pending; stopReplyProgressDialog dismisses it.
		showProgressDialog("正在提交，请稍后......");
	}

	@Override
	public void stopReplyProgressDialog() {
		dismissProgressDialog();
	}

	/**
	 * Appends the prebuilt copy and scrolls to it. Storing it in the cache lets the next reload,
	 * which rebuilds from the table, still show it.
	 */
	@Override
	public void commitReplySuccess() {
		ToastUtil.showShortToast(getActivity(), "回复消息成功");
		dbDetailMessageList.add(successReplyMessage);
		mMessageChildAdapter.notifyDataSetChanged();
		lv_message_detail.setSelection(dbDetailMessageList.size() - 1);
		SampleApplicationLike
				.getInstance()
				.getDaoSession()
				.getMessageDetailMessageDao()
				.insert(successReplyMessage);
	}

	@Override
	public void commitReplyError(String errors, String msg) {
		// The toast below shows msg whether or not it is empty.
		if (!StringUtils.isEmpty(msg)) {
			Log.e("commitError报错", "commitError报错");
		}
		ToastUtil.showShortToast(getActivity(), msg);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a pending reload so the Runnable no longer reposts itself.
		refreshHandler.removeCallbacks(mReplyListRunable);
	}

	/**
	 * run() requests the room again with "1" and reposts itself, giving a reload every refreshTime
	 * until the callbacks are removed.
	 */
	private class ReplyListRunable implements Runnable {

		@Override
		public void run() {
			Log.e("5分钟一刷新", "5分钟一刷新");
			mMessageDetailPresenter.loadData(roomId, UserInfoUtil.instance()
					.getStudentId(), "1", UserInfoUtil.instance().getOrgId(),
					"0");
			refreshHandler.postDelayed(mReplyListRunable, refreshTime);
		}
	}

	/**
	 * 无数据时查询数据库缓存
	 */
	@Override
	public void showNodata() {
		// This local list is separate from the field of the same name, so the reply-success path
		// still appends to the field's list.
		List<MessageDetailMessage> dbDetailMessageList = SampleApplicationLike
				.getInstance().getDaoSession().getMessageDetailMessageDao()
				.queryBuilder()
				.where(MessageDetailMessageDao.Properties.RoomId.eq(roomId))
				.list();
		if (dbDetailMessageList == null || dbDetailMessageList.size() == 0) {
			super.showNodata();
		} else {
			mMessageChildAdapter.setData(dbDetailMessageList);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// The refresh loop also stops when the fragment is no longer visible.
		refreshHandler.removeCallbacks(mReplyListRunable);
	}
}
