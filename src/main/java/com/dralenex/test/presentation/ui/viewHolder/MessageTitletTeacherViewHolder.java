/*
 * Binds one conversation to a row of a chat list. The constructor looks up the child views once.
 * bindData then fills them with the conversation's name, last-message summary, formatted time and
 * unread badge, and sends a row tap to MessageTLSView.gotoC2C. Two helpers sit beside it:
 * setSubjectImg picks an icon from a subject name, and formatTime shortens a "yyyy-MM-dd HH:mm"
 * string to hour and minute.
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
import com.dralenex.test.presentation.ui.chat.Conversation;
import com.dralenex.test.presentation.ui.chat.TimeUtil;
import com.dralenex.test.presentation.view.MessageTLSView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageTitletTeacherViewHolder extends RecyclerView.ViewHolder {
    /**上下文对象*/
    private Context mContext;
    private RelativeLayout rl_message_root;
    private ImageView iv_class_subject;
    private TextView tv_message_tname;
    private TextView tv_message_content;
    private TextView tv_message_time;
    private Button btn_noReadMessageCount;

    private MessageTLSView mMessageTLSView;

    public MessageTitletTeacherViewHolder(Context context, View viewContent, MessageTLSView messageTLSView) {
        super(viewContent);
        mContext = context;
        // The item view itself is used as the root and click target, so the inflated layout's root
        // must be a RelativeLayout or this cast throws ClassCastException.
        this.rl_message_root =  (RelativeLayout) viewContent;
        this.iv_class_subject = (ImageView) viewContent.findViewById(R.id.iv_class_subject);
        this.tv_message_content = (TextView) viewContent.findViewById(R.id.tv_message_content);
        this.tv_message_time = (TextView) viewContent.findViewById(R.id.tv_message_time);
        this.btn_noReadMessageCount = (Button) viewContent.findViewById(R.id.btn_noReadMessageCount);
        this.tv_message_tname = (TextView) viewContent.findViewById(R.id.tv_message_tname);
        // The tap handler calls this without a null check, so it must be non-null before any row
        // is tapped.
        this.mMessageTLSView = messageTLSView;
    }

    /**
     * position is not read. Each call replaces the earlier click listener, so a recycled row
     * always opens the conversation bound to it last.
     */
    public void bindData(int position, final Conversation data) {
        rl_message_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the identifier, the display name and the fixed type "c2c" to open a
                // one-to-one chat.
                mMessageTLSView.gotoC2C(data.getIdentify(),data.getName(), "c2c");
            }
        });

        tv_message_tname.setText(data.getName());
        tv_message_content.setText(data.getLastMessageSummary());
        tv_message_time .setText(TimeUtil.getTimeStr(data.getLastMessageTime()));
        long num = data.getUnreadNum();
        Log.e("未读消息数量：","名称："+data.getName()+"  个人："+num);
        try {
            // A zero or negative count hides the badge with GONE, so the layout keeps no space for
            // it.
            if(num <=0 ){
                Log.e("未读消息数量：","个人：无消息隐藏");
                btn_noReadMessageCount.setVisibility(View.GONE);
            }else {
                Log.e("未读消息数量：","个人：有有有有有消息隐藏");
                btn_noReadMessageCount.setVisibility(View.VISIBLE);
                btn_noReadMessageCount.setText(num+"");
                //消息数量显示不能超过99
                if(num>99){
                    btn_noReadMessageCount.setText("99+");
                } else {
                    btn_noReadMessageCount.setText(num+"");
                }
            }
        }catch (Exception e){
            Log.e("未读消息数量：",e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * @description 根据科目名称设置科目icon
     * @params    subjectNames 科目名称
     * */
    void setSubjectImg(ImageView iv_class_subject, String subjectNames){
        // An empty or null name returns early. This check comes before the switch, because a
        // switch on a null String would throw.
        if(TextUtils.isEmpty(subjectNames)){
            Log.e("科目名称为空", "科目名称为空科目名称为空");
            return ;
        }
        String name = subjectNames;
        // Matching is exact across six subject names. Any other name leaves the image unchanged,
        // so a recycled row keeps its earlier icon.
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
     * Parses in the default locale and rebuilds the time from Date's hour and minute getters
     * without zero padding: 09:05 gives "9:5". If parsing fails, the input string is returned
     * unchanged.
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


    private RecycleItemClick recycleItemClick;

    /**
     * Plain accessors for an optional no-argument item listener that the owner can store on this
     * holder.
     */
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
