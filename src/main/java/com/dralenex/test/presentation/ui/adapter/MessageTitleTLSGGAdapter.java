/*
 * Lists chat conversations in a RecyclerView with a single holder kind,
 * MessageTitleViewTLSGGHolder on messagenotice_item2. Each holder is bound with its position and
 * given the MessageTLSView. The list can come from the constructor and be replaced by setData,
 * which shows a toast on every call, including the list size when the list is non-null.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.chat.Conversation;
import com.dralenex.test.presentation.ui.exchangeshop.ToastUtil;
import com.dralenex.test.presentation.ui.viewHolder.MessageTitleViewTLSGGHolder;
import com.dralenex.test.presentation.view.MessageTLSView;

import java.util.List;

public class MessageTitleTLSGGAdapter extends RecyclerView.Adapter<MessageTitleViewTLSGGHolder> {

    public Context context;

    public List<Conversation> conversationList;

    public MessageTLSView messageTLSView;

    /**
     * A null starting list is accepted and shows zero rows.
     */
    public MessageTitleTLSGGAdapter(Context context, MessageTLSView messageTLSView, List<Conversation> conversationList) {
        this.context = context;
        this.messageTLSView = messageTLSView;
        this.conversationList = conversationList;
    }

    /**
     * A null argument keeps the previous list. Otherwise the caller's list is stored as is,
     * without copying.
     */
    public void setData(List<Conversation> conversationList) {
        if (conversationList == null) {
            ToastUtil.showToast(context, "列表为空aaaaa");
        } else {
            ToastUtil.showToast(context, "列表为空数量：" + conversationList.size());
            this.conversationList = conversationList;
            notifyDataSetChanged();
        }
    }

    @Override
    public MessageTitleViewTLSGGHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("onCreateViewHolder", "onCreateViewHolder");
        MessageTitleViewTLSGGHolder viewHolder = new MessageTitleViewTLSGGHolder(context, LayoutInflater.from(context).inflate(R.layout.messagenotice_item2, parent, false), messageTLSView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MessageTitleViewTLSGGHolder holder, int position) {
        Log.e("onBindViewHolder", "onBindViewHolder" + position);
        Conversation conversation = conversationList.get(position);
        holder.bindData(position, conversation);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns type 0, so all rows share one recycle pool. The list lookup still runs
        // and throws for an out-of-range position.
        Conversation conversation = conversationList.get(position);
        return 0;
    }

    @Override
    public int getItemCount() {
        // Guards the constructor's possibly null list until setData replaces it.
        if (conversationList == null) {
            Log.e("MessageTitleAdapter为空", "MessageTitleAdapter为空集合数据为0");
            return 0;
        }
        return conversationList.size();
    }
}
