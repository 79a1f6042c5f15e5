/*
 * Holds one message row of a chat list and fills the avatar, message text and time from a
 * MessageDetailMessage. The avatar comes from the subject name through setSubjectImg, except when
 * the caller passes view type 1, which leaves the avatar as the layout or an earlier bind set it.
 * The sender time is parsed by TimeUtils.dateParseStr and then formatted for chat display by
 * getTimeCurrentOrBeforeByChat.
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

public class ChatViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView civ_header;
    private TextView tv_message;
    private TextView tv_time;


    public ChatViewHolder(View itemView) {
        super(itemView);
        civ_header = (CircleImageView) itemView.findViewById(R.id.civ_header);
        tv_message = (TextView) itemView.findViewById(R.id.tv_message);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    }

    public void bindData(MessageDetailMessage messageDetailMessage, String subjectName, int viewTye) {
        // View type 1 skips the subject avatar; every other value sets it.
        if (viewTye != 1) {
            setSubjectImg(civ_header, subjectName);
        }
        tv_message.setText(messageDetailMessage.getContent());
        // The raw sender time is parsed first, and the result is then turned into the display
        // string.
        tv_time.setText(TimeUtils.getTimeCurrentOrBeforeByChat(TimeUtils.dateParseStr(messageDetailMessage.getSenderTime())));
    }

    //设置老师的头像
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        // An empty or null subject name only logs an error and leaves the image as it was.
        if (TextUtils.isEmpty(subjectNames)) {
            Log.e("科目名称为空", "科目名称为空");
        } else {
            // Only the six listed subject names change the image, each to the chat icon of the
            // matching subject; any other name matches no case and leaves the current image, which
            // on a recycled row is whatever was bound before.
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
