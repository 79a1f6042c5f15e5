/*
 * Lists message rooms in a RecyclerView with two layouts. A room whose room type is the string "1"
 * gets MessageTitleViewHolder on messagenotice_item; every other room gets MessageTitle2ViewHolder
 * on messagenotice_item2. getItemViewType picks the type from the list, onCreateViewHolder builds
 * the holder, and onBindViewHolder dispatches by holder class. Both holders receive the
 * MessageView.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.presentation.ui.viewHolder.MessageTitle2ViewHolder;
import com.dralenex.test.presentation.ui.viewHolder.MessageTitleViewHolder;
import com.dralenex.test.presentation.view.MessageView;

import java.util.List;

public class MessageTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<MessageTitle.Message> ls;

    public MessageView mMessageView;

    public MessageTitleAdapter(Context context, MessageView messageView) {
        this.context = context;
        this.mMessageView = messageView;
    }

    /**
     * A null argument is ignored, keeping whatever list was shown before instead of clearing it.
     */
    public void setData(List<MessageTitle.Message> ls) {
        if (ls!=null) {
            this.ls = ls;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("onCreateViewHolder", "onCreateViewHolder");
        // Both holders get the same context and MessageView; only the layout and holder class
        // differ.
        return viewType == 1 ? new MessageTitleViewHolder(context, LayoutInflater.from(context).inflate(R.layout.messagenotice_item, parent, false), mMessageView) : new MessageTitle2ViewHolder(context, LayoutInflater.from(context).inflate(R.layout.messagenotice_item2, parent, false), mMessageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("onBindViewHolder", "onBindViewHolder"+position);
        MessageTitle.Message message = ls.get(position);
        if (holder instanceof MessageTitleViewHolder) {
            ((MessageTitleViewHolder) holder).bindData(position,message);
        } else if (holder instanceof MessageTitle2ViewHolder) {
            ((MessageTitle2ViewHolder) holder).bindData(position,message);
        }
    }

    @Override
    public int getItemViewType(int position) {
        MessageTitle.Message message = ls.get(position);
        // A room whose room type is null throws here, because equals is called on the value
        // itself.
        return message.getRoomType().equals("1") ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The list is null only until the first non-null setData, since setData never stores null.
        if (ls==null){
            Log.e("MessageTitleAdapter为空","MessageTitleAdapter为空集合数据为0");
            return 0;
        }
        return ls.size();
    }
}
