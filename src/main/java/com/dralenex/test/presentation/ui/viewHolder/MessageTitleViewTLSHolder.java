package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.presentation.ui.chat.ImageMessage;
import com.dralenex.test.presentation.ui.chat.Message;
import com.dralenex.test.presentation.ui.chat.TextMessage;
import com.dralenex.test.presentation.ui.chat.VideoMessage;
import com.dralenex.test.presentation.ui.chat.VoiceMessage;
import com.dralenex.test.presentation.view.MessageTLSView;
import com.dralenex.test.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds one message-list row from a Message: the sender with its summary, a relative send time,
 * the content view and the unread badge.
 */
public class MessageTitleViewTLSHolder extends RecyclerView.ViewHolder {
    /**上下文对象*/
    private Context mContext;
    private RelativeLayout rl_message_root;
    private ImageView iv_class_subject;
    private TextView tv_message_tname;
    private TextView tv_message_content;
    private RelativeLayout rl_message_content;
    private TextView tv_message_time;
    private Button btn_noReadMessageCount;

    private MessageTLSView mMessageTLSView;

    public MessageTitleViewTLSHolder(Context context, View viewContent, MessageTLSView messageTLSView) {
        super(viewContent);
        mContext = context;
        // The root view itself is cast, so the item layout's top element must be a RelativeLayout
        // or construction throws ClassCastException.
        this.rl_message_root =  (RelativeLayout) viewContent;
        this.iv_class_subject = (ImageView) viewContent.findViewById(R.id.iv_class_subject);
        this.tv_message_content = (TextView) viewContent.findViewById(R.id.tv_message_content);
        this.tv_message_time = (TextView) viewContent.findViewById(R.id.tv_message_time);
        this.btn_noReadMessageCount = (Button) viewContent.findViewById(R.id.btn_noReadMessageCount);
        this.tv_message_tname = (TextView) viewContent.findViewById(R.id.tv_message_tname);
        this.rl_message_content = (RelativeLayout) viewContent.findViewById(R.id.rl_message_content);
        this.mMessageTLSView = messageTLSView;
    }

    public void bindData(int position, final Message data) {
        rl_message_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //设置消息时间
        tv_message_time.setText(TimeUtils.getTimeCurrentOrBefore(TimeUtils.dateParseStr(data.getMessage().timestamp())));
//        设置发送人
        tv_message_tname.setText(data.getSender()+"("+data.getSummary()+")");
        //显示消息
        showMessageTile(rl_message_content, data);
        // The conversation's unread count is narrowed to int. Zero or negative hides the badge;
        // any positive count is shown in full, so 150 shows "150".
        int noReadMessageCount = (int) (data.getMessage().getConversation().getUnreadMessageNum());
        try {
            if(noReadMessageCount <=0 ){
                btn_noReadMessageCount.setVisibility(View.GONE);
            }else {
                btn_noReadMessageCount.setVisibility(View.VISIBLE);
                btn_noReadMessageCount.setText(noReadMessageCount+"");
            }
        }catch (Exception e){
            // If updating the badge throws, the badge is still forced visible with the raw count.
            btn_noReadMessageCount.setVisibility(View.VISIBLE);
            btn_noReadMessageCount.setText(noReadMessageCount+"");
            e.printStackTrace();
        }
    }

    /**
     * @description 根据科目名称设置科目icon
     * @params    subjectNames 科目名称
     * */
    void setSubjectImg(ImageView iv_class_subject, String subjectNames){
        // Null or empty names only log. Names outside the six cases below also leave the image
        // unchanged, so a reused row keeps its previous icon.
        if(TextUtils.isEmpty(subjectNames)){
            Log.e("科目名称为空", "科目名称为空科目名称为空");
            return ;
        }
        String name = subjectNames;
        switch (name){
            case "语文":
                iv_class_subject.setImageResource(R.mipmap.icon_message_chinese);
                break;
            case"数学":
                iv_class_subject.setImageResource(R.mipmap.icon_message_math);
                break;
            case"英语":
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
        }
    }

    /**
     * Reduces "yyyy-MM-dd HH:mm" to hour and minute without zero padding, so a time part of 09:05
     * gives "9:5". Unparseable input, including null, is caught and returned unchanged.
     */
    private String formatTime(String sendTime) {
        String resultTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(sendTime);
            String hours = date.getHours() + "";
            String min = date.getMinutes() + "";
            resultTime = hours + ":" + min;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("转换时间报错", e.getMessage());
            resultTime = sendTime;
        }
        return resultTime;
    }


    private MessageTitleViewTLSHolder.RecycleItemClick recycleItemClick;

    public MessageTitleViewTLSHolder.RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(MessageTitleViewTLSHolder.RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public interface RecycleItemClick{
        void onItemClick();
    }

    //设置消息列表展示，返回消息类型
    public int showMessageTile(ViewGroup parent, Message message) {
        // Return codes are 1 text, 2 image, 3 voice, 4 video and 0 unknown. Image keeps this
        // initial 2, so moving the default changes the image result.
        int type = 2;
        // Only text messages draw into the parent, through TextMessage's own method using the
        // holder's context.
        if (message instanceof TextMessage) {
            ((TextMessage) message).showMessageTile(parent,mContext);
            Log.e("消息类型类型chat：","文本消息");
            type = 1;
        } else if (message instanceof ImageMessage) {
            TextView tv = new TextView(SampleApplicationLike.getInstance().getApplication());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setTextColor(SampleApplicationLike.getInstance().getApplication().getResources().getColor(R.color.colorGray));
            tv.setText("图片");
            Log.e("消息类型类型chat：","图片消息");
        } else if (message instanceof VoiceMessage) {
            TextView tv = new TextView(SampleApplicationLike.getInstance().getApplication());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setTextColor(SampleApplicationLike.getInstance().getApplication().getResources().getColor(R.color.colorGray));
            tv.setText("语音");
            Log.e("消息类型类型chat：","语音消息");
            type = 3;
        } else if(message instanceof VideoMessage) {
            TextView tv = new TextView(SampleApplicationLike.getInstance().getApplication());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setTextColor(SampleApplicationLike.getInstance().getApplication().getResources().getColor(R.color.colorGray));
            tv.setText("视频");
            Log.e("消息类型类型chat：","视频消息");
            type = 4;
        }else {
            Log.e("设置消息列表","没有找到消息类型");
            type = 0;
        }
        return type;
    }
}
