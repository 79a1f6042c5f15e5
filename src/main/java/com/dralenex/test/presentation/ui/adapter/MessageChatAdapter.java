/*
 * Shows a chat thread with two kinds of row. getItemViewType gives type 1 to messages whose sender
 * id equals the logged-in student's id; these use ChatViewHolder with item_message_in. Every other
 * message is type 0 and uses ChatViewHolder2 with item_message_come and the teacher name.
 * onCreateViewHolder builds the holder for the type, and onBindViewHolder dispatches by holder
 * class, passing the subject name and the type again.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.MessageDetailMessage;
import com.dralenex.test.presentation.ui.viewHolder.ChatViewHolder;
import com.dralenex.test.presentation.ui.viewHolder.ChatViewHolder2;
import com.dralenex.test.presentation.util.UserInfoUtil;

import java.util.List;

public class MessageChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private String subjectName;

    private String teacherName;


    public MessageChatAdapter(Context context, String subjectName, String teacherName) {
        this.mContext = context;
        this.subjectName = subjectName;
        this.teacherName = teacherName;
    }

    List<MessageDetailMessage> mMessageDetailMessageList;


    /**
     * Replaces the message list and subject name together. teacherName cannot change here, because
     * it is passed only to ChatViewHolder2 instances at creation.
     */
    public void setData(List<MessageDetailMessage> mMessageDetailMessageList, String subjectName) {
        this.mMessageDetailMessageList = mMessageDetailMessageList;
        this.subjectName = subjectName;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 is the student's own message: a sender id equal to the student id gives
        // ChatViewHolder.
        if (viewType == 1) {
            viewHolder = new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_in, parent, false));
        } else {
            viewHolder = new ChatViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.item_message_come, parent, false), teacherName);

        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageDetailMessage messageDetailMessage = mMessageDetailMessageList.get(position);
        // Dispatch goes by holder class. The type is recomputed and passed so the holder knows
        // which way the message went.
        if (holder instanceof ChatViewHolder) {
            ((ChatViewHolder) holder).bindData(messageDetailMessage, subjectName, getItemViewType(position));
        } else if (holder instanceof ChatViewHolder2) {
            ((ChatViewHolder2) holder).bindData(messageDetailMessage, subjectName, getItemViewType(position));

        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("单对单对比类型", "senderId:" + mMessageDetailMessageList.get(position).getSenderId() + " myid:" + UserInfoUtil.instance().getStudentId() + " teacherId:" + mMessageDetailMessageList.get(position).getTeacherId());
        // equals is called on the sender id, so a message with a null sender id throws here. A
        // null student id just gives type 0.
        if (mMessageDetailMessageList.get(position).getSenderId().equals(UserInfoUtil.instance().getStudentId())) {
            return 1;
        } else {

            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setData. Reporting zero keeps RecyclerView from
        // calling the methods that index it.
        if (mMessageDetailMessageList == null) {
            Log.e("收到的消息:", "数据集为空不刷新页面");
            return 0;
        } else {
            Log.e("收到的消息绘制页面集合长度:", mMessageDetailMessageList.size() + "");
            return mMessageDetailMessageList.size();
        }
    }

}
