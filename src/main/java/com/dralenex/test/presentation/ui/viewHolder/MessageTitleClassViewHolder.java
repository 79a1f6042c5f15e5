/*
 * Binds one class group conversation into a list row: class icon, group name, last message
 * summary, time and an unread badge. A click opens the group chat through MessageTLSView. Rows are
 * recycled, so bindData sets every view and replaces the click listener on each bind.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.chat.Conversation;
import com.dralenex.test.presentation.ui.chat.TimeUtil;
import com.dralenex.test.presentation.view.MessageTLSView;

/**
 * 班级群会话的一行：群名、最后一条消息、时间、未读数；点击进入群聊
 */
public class MessageTitleClassViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private RelativeLayout rl_message_root;
    private ImageView iv_class_subject;
    private TextView tv_message_tname;
    private TextView tv_message_content;
    private TextView tv_message_time;
    private Button btn_noReadMessageCount;
    private MessageTLSView mMessageTLSView;

    public MessageTitleClassViewHolder(Context context, View viewContent, MessageTLSView messageTLSView) {
        super(viewContent);
        mContext = context;
        // The item layout's root view must be a RelativeLayout, or this cast fails when the holder
        // is created.
        this.rl_message_root = (RelativeLayout) viewContent;
        this.iv_class_subject = (ImageView) viewContent.findViewById(R.id.iv_class_subject);
        this.tv_message_tname = (TextView) viewContent.findViewById(R.id.tv_message_tname);
        this.tv_message_content = (TextView) viewContent.findViewById(R.id.tv_message_content);
        this.tv_message_time = (TextView) viewContent.findViewById(R.id.tv_message_time);
        this.btn_noReadMessageCount = (Button) viewContent.findViewById(R.id.btn_noReadMessageCount);
        this.mMessageTLSView = messageTLSView;
    }

    public void bindData(int position, final Conversation data) {
        // The listener captures this binding's Conversation, so a recycled row opens the group it
        // currently shows.
        rl_message_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMessageTLSView.gotoGroup(data.getIdentify(), data.getName(), "Group", "");
            }
        });
        iv_class_subject.setImageResource(R.mipmap.icon_message_class);
        tv_message_tname.setText(data.getName());
        tv_message_content.setText(data.getLastMessageSummary());
        tv_message_time.setText(TimeUtil.getTimeStr(data.getLastMessageTime()));
        long num = data.getUnreadNum();
        // The badge is hidden when nothing is unread and capped at "99+": 5 shows "5", 150 shows
        // "99+".
        btn_noReadMessageCount.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        btn_noReadMessageCount.setText(num > 99 ? "99+" : num + "");
    }
}
