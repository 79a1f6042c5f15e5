/*
 * Shows a list of chat messages in a RecyclerView, each bound by MessageTitleViewTLSHolder on
 * messagenotice_item2 with its position and the MessageTLSView. getItemViewType labels each
 * message by class, but onCreateViewHolder ignores the type, so every row shares one holder and
 * layout. The distinct types only keep RecyclerView from recycling a row across message kinds.
 * setData shows a toast on every call, including the list size when the list is non-null.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.chat.ImageMessage;
import com.dralenex.test.presentation.ui.chat.Message;
import com.dralenex.test.presentation.ui.chat.TextMessage;
import com.dralenex.test.presentation.ui.chat.VideoMessage;
import com.dralenex.test.presentation.ui.chat.VoiceMessage;
import com.dralenex.test.presentation.ui.exchangeshop.ToastUtil;
import com.dralenex.test.presentation.ui.viewHolder.MessageTitleViewTLSHolder;
import com.dralenex.test.presentation.view.MessageTLSView;

import java.util.List;

public class MessageTitleTLSAdapter extends RecyclerView.Adapter<MessageTitleViewTLSHolder> {

    public Context context;

    public List<Message> ls;

    public MessageTLSView messageTLSView;

    public MessageTitleTLSAdapter(Context context, MessageTLSView messageTLSView) {
        this.context = context;
        this.messageTLSView = messageTLSView;
    }

    /**
     * A null list leaves the current list in place and only shows a toast. A non-null list
     * replaces the current one by reference.
     */
    public void setData(List<Message> ls) {
        if (ls == null) {
            ToastUtil.showToast(context, "列表为空aaaaa");
        } else {
            ToastUtil.showToast(context, "列表为空数量：" + ls.size());
            this.ls = ls;
            notifyDataSetChanged();
        }
    }

    @Override
    public MessageTitleViewTLSHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("onCreateViewHolder", "onCreateViewHolder");
        MessageTitleViewTLSHolder viewHolder = new MessageTitleViewTLSHolder(context, LayoutInflater.from(context).inflate(R.layout.messagenotice_item2, parent, false), messageTLSView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MessageTitleViewTLSHolder holder, int position) {
        Log.e("onBindViewHolder", "onBindViewHolder" + position);
        Message message = ls.get(position);
        holder.bindData(position, message);
    }

    @Override
    public int getItemViewType(int position) {
        Message message = ls.get(position);
        // Checks run in order and the first match wins. A text message is 1, image 2, voice 3,
        // video 4, and any other class 0.
        if (message instanceof TextMessage) {
            return 1;
        } else if (message instanceof ImageMessage) {
            return 2;
        } else if (message instanceof VoiceMessage) {
            return 3;
        } else if (message instanceof VideoMessage) {
            return 4;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The list is null until a non-null list is set, because setData never stores null.
        if (ls == null) {
            Log.e("MessageTitleAdapter为空", "MessageTitleAdapter为空集合数据为0");
            return 0;
        }
        return ls.size();
    }
}
