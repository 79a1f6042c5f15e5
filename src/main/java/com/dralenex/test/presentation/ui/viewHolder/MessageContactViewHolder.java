/*
 * Shows one contact row in a message list and forwards taps on it. The constructor needs the item
 * view itself to be a RelativeLayout, which becomes the click target. bindData sets the subject
 * text and sends each tap to the RecycleItemClick stored through setRecycleItemClick, which has to
 * be set before the first tap. formatTime turns a "yyyy-MM-dd HH:mm" string into hour and minute
 * text.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Contact;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageContactViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private RelativeLayout rl_contact_root;
    private TextView tv_class_subject;
    private Button btn_noReadMessageCount;
    private TextView tv_teacher_name;

    public MessageContactViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        rl_contact_root = (RelativeLayout) itemView;
        btn_noReadMessageCount = (Button) itemView.findViewById(R.id.btn_noReadMessageCount);
        tv_class_subject = (TextView) itemView.findViewById(R.id.tv_class_subject);
        tv_teacher_name = (TextView) itemView.findViewById(R.id.tv_teacher_name);
    }

    public void bindData(Contact contact){
        rl_contact_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The callback receives no contact or position, only the fact that a tap happened.
                recycleItemClick.onItemClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_class_subject.setText(contact.getSubjectName());

    }

    /**
     * 转换时间
     */
    private String formatTime(String sendTime) {
        // Parses with the default locale and time zone. A time of 09:05 becomes "9:5" because
        // neither part is zero-padded, and any parse failure returns the input unchanged.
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
