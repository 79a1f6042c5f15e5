/*
 * Opens the IM conversation named by the identify extra, with the type chosen from the type extra.
 * It loads the latest 20 messages into mMessageList, marks the conversation read and subscribes to
 * MessageEvent. Text and video are both sent through sendMessage. Messages shown afterwards arrive
 * through update(), which keeps only those matching this conversation's type and peer. ChatAdapter
 * draws mMessageList in two layouts: own messages and the other side's. Each message's time flag
 * is set against the one appended before it.
 */
package com.dralenex.test.presentation.ui.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * IM 聊天页：extras identify（对方 identifier）、teacherName（标题）、type（"c2c" 单聊，"group" 班级群）。
 * 显示会话消息，发送文字和小视频；收到的新消息经 MessageEvent 加到列表末尾。
 */
public class ChatActivity extends AppActivity implements ChatView, Observer {

    /**
     * Both permissions are requested together, with request code 1, whenever either is missing.
     */
    private static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private String identify;
    private String teacherName;
    private TIMConversation mConversation;
    /**
     * Only ever appended to by addMessage; ChatAdapter reads it by position.
     */
    private List<Message> mMessageList = new ArrayList<>();
    private ChatAdapter mChatAdapter;
    private RecyclerView rlv_chat_message;
    private EditText edt_message;

    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    @Override
    protected void init() {
        identify = getIntent().getStringExtra("identify");
        teacherName = getIntent().getStringExtra("teacherName");
        // Any value other than "group", including a missing extra, gives a C2C conversation.
        TIMConversationType type = "group".equals(getIntent().getStringExtra("type")) ? TIMConversationType.Group : TIMConversationType.C2C;
        initHeadView(R.id.action_bar_header);
        setActionTitle(teacherName);

        rlv_chat_message = (RecyclerView) findViewById(R.id.rlv_chat_message);
        edt_message = (EditText) findViewById(R.id.edt_message);
        Button btn_send = (Button) findViewById(R.id.btn_send);
        Button btn_video = (Button) findViewById(R.id.btn_video);
        rlv_chat_message.setLayoutManager(new LinearLayoutManager(this));
        mChatAdapter = new ChatAdapter();
        rlv_chat_message.setAdapter(mChatAdapter);

        // 最近 20 条，旧的在上
        mConversation = TIMManager.getInstance().getConversation(type, identify);
        List<TIMMessage> lastMsgs = mConversation.getLastMsgs(20);
        // addMessage only appends and sets each time flag from the previously appended message, so
        // the history must be oldest-first before this loop.
        Collections.reverse(lastMsgs);
        for (TIMMessage msg : lastMsgs) {
            addMessage(msg);
        }
        // Marks the loaded history read; update marks each later message read as it is shown.
        mConversation.setReadMessage();
        // Removed again in onDestroy, so update is only called while this activity is alive.
        MessageEvent.getInstance().addObserver(this);

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = edt_message.getText().toString();
                // Input that is only whitespace is rejected, but other text is sent untrimmed, as
                // typed.
                if (TextUtils.isEmpty(input.trim())) {
                    ToastUtil.showShortToast(ChatActivity.this, "输入消息不能为空");
                    return;
                }
                sendMessage(new TextMessage(input).getMessage());
                // The field is cleared as soon as the send starts, not after it succeeds.
                edt_message.setText("");
            }
        });
        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 录像要相机和录音权限，没有时先申请
                for (String permission : VIDEO_PERMISSIONS) {
                    // If any permission is missing, the request is made and the tap ends; the
                    // dialog opens only on a tap when both are already granted.
                    if (ContextCompat.checkSelfPermission(ChatActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ChatActivity.this, VIDEO_PERMISSIONS, 1);
                        return;
                    }
                }
                new VideoInputDialog().show(getSupportFragmentManager(), "video");
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

    /**
     * 本页不放 fragment
     */
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void sendVideo(String fileName) {
        // The ChatView callback that wraps a recorded file name in a VideoMessage and sends it the
        // same way as text.
        sendMessage(new VideoMessage(fileName).getMessage());
    }

    /**
     * 发出的消息同样经 MessageEvent 回到本页显示
     */
    private void sendMessage(TIMMessage message) {
        mConversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showShortToast(ChatActivity.this, "发送失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast assumes MessageEvent only notifies with a TIMMessage.
        TIMMessage msg = (TIMMessage) data;
        // Both type and peer must match. A C2C message from another peer, or a group message whose
        // id equals identify, is ignored.
        if (msg.getConversation().getType() == mConversation.getType() && msg.getConversation().getPeer().equals(identify)) {
            addMessage(msg);
            mConversation.setReadMessage();
        }
    }

    /**
     * 加到列表末尾并滚到底；认不出的和自定义消息不显示
     */
    private void addMessage(TIMMessage msg) {
        Message message = MessageFactory.getMessage(msg);
        // Messages MessageFactory cannot map return null; custom messages are skipped too, so
        // neither takes a row.
        if (message == null || message instanceof CustomMessage) {
            return;
        }
        // The first message gets null; each later one is compared with the TIMMessage of the row
        // before it.
        message.setHasTime(mMessageList.isEmpty() ? null : mMessageList.get(mMessageList.size() - 1).getMessage());
        mMessageList.add(message);
        mChatAdapter.notifyDataSetChanged();
        // Scrolling to the last index keeps the newest message in view after every append.
        rlv_chat_message.scrollToPosition(mMessageList.size() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * 自己发的在右（item_message_in），对方的在左（item_message_come）
     */
    private class ChatAdapter extends RecyclerView.Adapter<ChatHolder> {

        @Override
        public int getItemViewType(int position) {
            // isSelf decides the layout: 1 inflates item_message_in and 0 inflates
            // item_message_come.
            return mMessageList.get(position).getMessage().isSelf() ? 1 : 0;
        }

        @Override
        public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 1 ? R.layout.item_message_in : R.layout.item_message_come;
            return new ChatHolder(LayoutInflater.from(ChatActivity.this).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ChatHolder holder, int position) {
            Message message = mMessageList.get(position);
            holder.tv_message.setText(message.getSummary());
            // Visibility is set on every bind because holders are reused between rows with and
            // without a time.
            holder.tv_time.setVisibility(message.hasTime() ? View.VISIBLE : View.GONE);
            holder.tv_time.setText(TimeUtil.getChatTimeStr(message.getMessage().timestamp()));
            if (holder.tv_tname != null) {
                // The name shown is always the teacherName extra, whichever sender the message
                // came from.
                holder.tv_tname.setText(teacherName);
            }
        }

        @Override
        public int getItemCount() {
            return mMessageList.size();
        }
    }

    /**
     * Caches the three text views once per inflated row; tv_tname stays null when the layout has
     * none.
     */
    private static class ChatHolder extends RecyclerView.ViewHolder {
        TextView tv_message;
        TextView tv_time;
        TextView tv_tname;

        ChatHolder(View itemView) {
            super(itemView);
            tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_tname = (TextView) itemView.findViewById(R.id.tv_tname);
        }
    }
}
