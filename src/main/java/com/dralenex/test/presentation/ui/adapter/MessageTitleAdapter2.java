/*
 * Lists chat conversations with two layouts chosen by conversation type. Group conversations
 * (TIMConversationType.Group) are type 1 and use MessageTitleClassViewHolder on
 * messagenotice_item. All others are type 0 and use MessageTitletTeacherViewHolder on
 * messagenotice_item2. The list can come from the constructor and be replaced by setData, and both
 * holders get the MessageTLSView.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.chat.Conversation;
import com.dralenex.test.presentation.ui.viewHolder.MessageTitleClassViewHolder;
import com.dralenex.test.presentation.ui.viewHolder.MessageTitletTeacherViewHolder;
import com.dralenex.test.presentation.view.MessageTLSView;
import com.tencent.TIMConversationType;

import java.util.List;

public class MessageTitleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public MessageTLSView mMessageTLSView;
    public List<Conversation> conversationList;

    /**
     * The starting list may be null, in which case getItemCount reports zero until setData
     * supplies one.
     */
    public MessageTitleAdapter2(Context context, MessageTLSView messageTLSView, List<Conversation> conversationList) {
        this.context = context;
        this.mMessageTLSView = messageTLSView;
        this.conversationList = conversationList;
    }

    /**
     * Ignores null, so once the adapter has a list it never loses it. The caller's list is kept by
     * reference, not copied.
     */
    public void setData(List<Conversation> conversationList) {
        if (conversationList != null) {
            this.conversationList = conversationList;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("onCreateViewHolder", "onCreateViewHolder");
        // Type 1 means a group conversation, matching getItemViewType.
        return viewType == 1 ?
                new MessageTitleClassViewHolder(context, LayoutInflater.from(context).inflate(R.layout.messagenotice_item, parent, false), mMessageTLSView) :
                new MessageTitletTeacherViewHolder(context, LayoutInflater.from(context).inflate(R.layout.messagenotice_item2, parent, false),
                        mMessageTLSView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("onBindViewHolder", "onBindViewHolder" + position);
        final Conversation conversation = conversationList.get(position);
        // Dispatches by holder class, so either holder binds the same conversation object together
        // with its position.
        if (holder instanceof MessageTitleClassViewHolder) {
            ((MessageTitleClassViewHolder) holder).bindData(position, conversation);
        } else if (holder instanceof MessageTitletTeacherViewHolder) {
            ((MessageTitletTeacherViewHolder) holder).bindData(position, conversation);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final Conversation conversation = conversationList.get(position);
        // A group conversation returns 1; any other conversation type, such as one-to-one, returns
        // 0.
        return conversation.getType() == TIMConversationType.Group ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Covers a null list passed to the constructor, until a non-null setData replaces it.
        if (conversationList == null) {
            Log.e("MessageTitleAdapter为空", "MessageTitleAdapter为空集合数据为0");
            return 0;
        }
        return conversationList.size();
    }
}
