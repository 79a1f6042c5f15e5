/*
 * Binds one message row: time, teacher and class, content text, a subject icon and an unread
 * badge, all read from a MessageTitle.Message and its attach object. bindData fills these views
 * and makes a tap on the root RelativeLayout call MessageView.gotoMessageChatFragment with the
 * row's position, room id, title, reply flag, teacher name and subject name. setSubjectImg maps
 * the subject name to a message icon, and formatTime reformats a sent-time string. The
 * RecycleItemClick field, its accessors and the interface are separate from bindData, whose tap
 * goes to the MessageView.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.presentation.view.MessageView;
import com.dralenex.test.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息列表的布局
 */

public class MessageTitle2ViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private RelativeLayout rl_message_root;
    private TextView tv_message_time;
    private TextView tv_message_content;
    private ImageView iv_class_subject;
    private Button btn_noReadMessageCount;
    private TextView tv_message_tname;
    private MessageView mMessageView;

    public MessageTitle2ViewHolder(Context context, View itemView, MessageView mMessageView) {
        super(itemView);
        this.mContext = context;
        rl_message_root = (RelativeLayout) itemView;
        iv_class_subject = (ImageView) itemView.findViewById(R.id.iv_class_subject);
        tv_message_content = (TextView) itemView.findViewById(R.id.tv_message_content);
        tv_message_time = (TextView) itemView.findViewById(R.id.tv_message_time);
        btn_noReadMessageCount = (Button) itemView.findViewById(R.id.btn_noReadMessageCount);
        tv_message_tname = (TextView) itemView.findViewById(R.id.tv_message_tname);
        this.mMessageView = mMessageView;
    }

    /**
     * position and message are final so the click listener replays this binding's values;
     * getAttach() is read both at bind time and again at tap time.
     */
    public void bindData(final int position, final MessageTitle.Message message){
        rl_message_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mMessageView.gotoMessageChatFragment(position,message.getRoomId(),message.getTitle(),message.getIsReply(),message.getAttach().getTeacherName(),message.getAttach().getSubjectName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_message_time.setText(TimeUtils.getTimeCurrentOrBefore(message.getSendTime()));
        // Teacher and class are joined as "teacher(class)", so teacher "T" in class "C1" shows
        // "T(C1)".
        tv_message_tname.setText(message.getAttach().getTeacherName()+"("+message.getAttach().getClazzName()+")");
        tv_message_content.setText(message.getContent());
        setSubjectImg(iv_class_subject,message.getAttach().getSubjectName());
        // The unread count arrives as a string: "3" shows a badge reading "3", "0" or "-1" hides
        // it, and a non-numeric value such as "9+" fails to parse and is shown as it is.
        try {
            int count = Integer.parseInt(message.getUnReadCount());
            if (count <= 0){
                btn_noReadMessageCount.setVisibility(View.GONE);
            }else {
                btn_noReadMessageCount.setVisibility(View.VISIBLE);
                btn_noReadMessageCount.setText(message.getUnReadCount());
            }
        } catch (Exception e) {
            btn_noReadMessageCount.setVisibility(View.VISIBLE);
            btn_noReadMessageCount.setText(message.getUnReadCount());
            e.printStackTrace();
        }
    }
    /**
     * Empty or null names only log, and a name matching no case does nothing, so in both cases the
     * view keeps whatever image it already had.
     */
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        if(TextUtils.isEmpty(subjectNames)){
            Log.e("科目名称为空","科目名称为空科目名称为空");
        }else {
        switch (subjectNames) {
            case "语文":
                iv_class_subject.setImageResource(R.mipmap.icon_message_chinese);
                break;
            case "数学":
                iv_class_subject.setImageResource(R.mipmap.icon_message_math);
                break;
            case "英语":
                iv_class_subject.setImageResource(R.mipmap.icon_message_english);
                break;
            case "生物":
                iv_class_subject.setImageResource(R.mipmap.icon_message_biology);
                break;
            case "物理":
                iv_class_subject.setImageResource(R.mipmap.icon_message_physics);
                break;
            case "化学":
                iv_class_subject.setImageResource(R.mipmap.icon_message_chemisthy);
                break;
            default:
                break;
        }
        }
    }
    /**
     * 转换时间
     */
    private String formatTime(String sendTime) {
        // Same parsing as the contact row: "yyyy-MM-dd HH:mm" in the default locale, with hour and
        // minute output without zero padding, so 14:07 becomes "14:7". On failure the raw string
        // is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String resultTime = "";
        try {
            Date date = sdf.parse(sendTime);
            String hour = ""+date.getHours();
            String minute = ""+date.getMinutes();
            resultTime = hour+":"+minute;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("转换时间报错",e.getMessage());
            resultTime = sendTime;
        }
        return resultTime;
    }
    private RecycleItemClick recycleItemClick;

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public interface RecycleItemClick{
        void onItemClick();
    }
}
