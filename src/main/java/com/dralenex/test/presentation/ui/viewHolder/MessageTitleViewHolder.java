/*
 * Binds one notification-style message into a list row: a fixed class icon, title, latest content,
 * time and an unread badge. On click, it asks MessageView to open the message detail with the
 * row's position, room id, title and reply flag. The unread count arrives as text and is parsed
 * before the badge is set.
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
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.presentation.view.MessageView;
import com.dralenex.test.utils.TimeUtils;

/**
 * 通知类消息（roomType "1"）的一行：标题、最后一条内容、时间、未读数；点击进入通知详情
 */
public class MessageTitleViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private RelativeLayout rl_message_root;
    private ImageView iv_class_subject;
    private TextView tv_message_tname;
    private TextView tv_message_content;
    private TextView tv_message_time;
    private Button btn_noReadMessageCount;
    private MessageView mMessageView;

    public MessageTitleViewHolder(Context context, View itemView, MessageView messageView) {
        super(itemView);
        this.mContext = context;
        // The item layout's root must be a RelativeLayout for this cast to succeed.
        rl_message_root = (RelativeLayout) itemView;
        iv_class_subject = (ImageView) itemView.findViewById(R.id.iv_class_subject);
        tv_message_tname = (TextView) itemView.findViewById(R.id.tv_message_tname);
        tv_message_content = (TextView) itemView.findViewById(R.id.tv_message_content);
        tv_message_time = (TextView) itemView.findViewById(R.id.tv_message_time);
        btn_noReadMessageCount = (Button) itemView.findViewById(R.id.btn_noReadMessageCount);
        this.mMessageView = messageView;
    }

    public void bindData(final int position, final MessageTitle.Message message) {
        rl_message_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position and message are captured at bind time, so the click reports the row as
                // it was last bound.
                mMessageView.gotoMessageDetailFragment(position, message.getRoomId(), message.getTitle(), message.getIsReply());
            }
        });
        iv_class_subject.setImageResource(R.mipmap.icon_message_class);
        tv_message_tname.setText(message.getTitle());
        tv_message_content.setText(message.getContent());
        tv_message_time.setText(TimeUtils.getTimeCurrentOrBefore(message.getSendTime()));
        // 未读数不是正整数时不显示
        int count = 0;
        try {
            // A null or non-numeric count makes parseInt throw; the exception is printed and count
            // stays 0, so "12" shows "12" while "abc" hides the badge.
            count = Integer.parseInt(message.getUnReadCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_noReadMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show as "99+".
        btn_noReadMessageCount.setText(count > 99 ? "99+" : count + "");
    }
}
