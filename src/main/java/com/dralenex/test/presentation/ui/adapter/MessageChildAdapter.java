/*
 * List adapter for the replies under a notice, taken from the list given to setData. Each row's
 * view type comes from comparing its sender id with the current student id. Type 1 uses
 * item_message_in and type 0 uses item_message_come. Two view types let ListView recycle each
 * layout separately, so a reused convertView always has the right layout, and inflation happens
 * only when there is nothing to reuse.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.MessageDetailMessage;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.TimeUtils;

import java.util.List;

/**
 * 通知详情下方的回复列表：学生自己的在右（item_message_in），老师的在左（item_message_come）
 */
public class MessageChildAdapter extends BaseAdapter {

    private Context mContext;
    private List<MessageDetailMessage> mMessageList;

    public MessageChildAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MessageDetailMessage> messageList) {
        this.mMessageList = messageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData, or after setData(null), the list shows no rows.
        return mMessageList == null ? 0 : mMessageList.size();
    }

    @Override
    public MessageDetailMessage getItem(int position) {
        // This returns the live list element, so a position outside the list throws.
        return mMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the student's own reply and 0 is anyone else's; getView depends on this value
        // to choose the layout.
        return UserInfoUtil.instance().getStudentId().equals(getItem(position).getSenderId()) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageDetailMessage message = getItem(position);
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it yet.
            int layout = getItemViewType(position) == 1 ? R.layout.item_message_in : R.layout.item_message_come;
            convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_message)).setText(message.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.dateParseStr(message.getSenderTime()));
        TextView tv_tname = (TextView) convertView.findViewById(R.id.tv_tname);
        // tv_tname is looked up in whichever layout was inflated; only a layout containing it
        // shows the sender name.
        if (tv_tname != null) {
            tv_tname.setText(message.getSenderName());
        }
        return convertView;
    }
}
