/*
 * Chat message row that also shows the teacher's name under the avatar. The teacher name is fixed
 * when the holder is built and is shared by every message later bound to it. bindData always sets
 * the subject avatar, then fills the name, message text and formatted send time. The time is
 * parsed by TimeUtils.dateParseStr and then formatted by getTimeCurrentOrBeforeByChat.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.MessageDetailMessage;
import com.dralenex.test.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatViewHolder2 extends RecyclerView.ViewHolder {
    private CircleImageView civ_header;
    private TextView tv_message;
    private TextView tv_time;
    private TextView tv_tname;
    private String teacherName;


    public ChatViewHolder2(View itemView, String teacherName) {
        super(itemView);
        civ_header = (CircleImageView) itemView.findViewById(R.id.civ_header);
        tv_message = (TextView) itemView.findViewById(R.id.tv_message);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_tname = (TextView) itemView.findViewById(R.id.tv_tname);
        // Supplied once per holder, so every message bound here shows the same teacher name.
        this.teacherName = teacherName;
    }

    public void bindData(MessageDetailMessage messageDetailMessage, String subjectName, int viewTye) {
        // Unlike ChatViewHolder, the avatar is set for every row; the viewTye argument is not
        // read.
        setSubjectImg(civ_header, subjectName);
        Log.e("老师名称", "老师名称" + teacherName);
        // A fixed suffix is appended to the name; a null teacherName would appear as the text null
        // followed by that suffix, because Java string concatenation turns null into "null".
        tv_tname.setText(teacherName + "老师");
        tv_message.setText(messageDetailMessage.getContent());
        // The sender time string is parsed by dateParseStr and the result is formatted for the
        // chat list.
        tv_time.setText(TimeUtils.getTimeCurrentOrBeforeByChat(TimeUtils.dateParseStr(messageDetailMessage.getSenderTime())));
    }

    //设置老师的头像
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        // An empty or null subject leaves the avatar unchanged and only logs.
        if (TextUtils.isEmpty(subjectNames)) {
            Log.e("科目名称为空", "科目名称为空");
        } else {
            // Names outside these six cases leave the avatar as it was, including an image from a
            // previous bind.
            switch (subjectNames) {
                case "语文":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_chinese);
                    break;
                case "数学":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_math);
                    break;
                case "英语":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_english);
                    break;
                case "生物":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_biology);
                    break;
                case "物理":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_physics);
                    break;
                case "化学":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_chemistry);
                    break;
            }
        }
    }

    public interface RecycleItemClick {
        void itemClick();
    }
}
