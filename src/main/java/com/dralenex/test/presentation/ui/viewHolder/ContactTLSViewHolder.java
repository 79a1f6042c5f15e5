/*
 * Binds a contact row for a TIMUserProfile from the Tencent IM SDK. The constructor requires the
 * item view to be a RelativeLayout and caches the subject icon, the unread-count button and the
 * name text. bindData writes only the nickname and makes a click on the row root call
 * RecycleItemClick.onItemClick with no item data, so the adapter has to work out which row was
 * clicked. setSubjectImg maps a subject name to a contact icon set as the view's background.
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.TIMUserProfile;

public class ContactTLSViewHolder extends RecyclerView.ViewHolder {
    private RecycleItemClick recycleItemClick;
    public ImageView iv_class_subject;
    public Button btn_noReadMessageCount;
    public TextView tv_teacher_name;
    public RelativeLayout rl_contact_root;
    public Context mContext;

    public ContactTLSViewHolder(Context context, View itemView) {
        super(itemView);
        mContext=context;
        // The row root must be a RelativeLayout, or this cast fails; the root also serves as the
        // click target.
        rl_contact_root = (RelativeLayout) itemView;
        iv_class_subject = (ImageView) itemView.findViewById(R.id.iv_class_subject);
        btn_noReadMessageCount = (Button) itemView.findViewById(R.id.btn_noReadMessageCount);
        tv_teacher_name = (TextView) itemView.findViewById(R.id.tv_teacher_name);
    }


    public void bindData(TIMUserProfile timUserProfile) {
        // The listener calls the callback directly, so setRecycleItemClick has to be called before
        // the row can be clicked.
        rl_contact_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                recycleItemClick.onItemClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Only the nickname is written; the icon and the unread-count button keep what the layout
        // or a previous bind left.
        tv_teacher_name.setText(timUserProfile.getNickName());
    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    //设置老师的头像
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        // subjectNames must not be null, because a switch on a null String throws
        // NullPointerException; a name outside the six cases leaves the background unchanged.
        switch (subjectNames) {
            case "语文":
                // This sets the background rather than the image source, so any src image on the
                // view is drawn on top of it.
                iv_class_subject.setBackgroundResource(R.mipmap.icon_contact_chinese);
                break;
            case "数学":
                iv_class_subject.setBackgroundResource(R.mipmap.icon_contact_math);
                break;
            case "英语":
                iv_class_subject.setBackgroundResource(R.mipmap.icon_contact_english);
                break;
            case "生物":
                iv_class_subject.setBackgroundResource(R.mipmap.icon_contact_biology);
                break;
            case "物理":
                iv_class_subject.setBackgroundResource(R.mipmap.icon_contact_physics);
                break;
            case "化学":
                iv_class_subject.setBackgroundResource(R.mipmap.icon_contact_chemistry);
                break;
        }
    }
    public interface RecycleItemClick {
        void onItemClick();
    }
}
