/*
 * Shows TIMUserProfile entries in a RecyclerView and opens a chat on tap. setData takes a non-null
 * profile list and refreshes. Each row reuses the messagecontact_item layout and is bound to the
 * profile at its position, and a tap passes that profile's identifier and nick name to
 * ContactTLSView.gotoChatFragment.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.viewHolder.ContactTLSViewHolder;
import com.dralenex.test.presentation.view.ContactTLSView;
import com.tencent.TIMUserProfile;

import java.util.List;

public class ContactTLSAdapter extends RecyclerView.Adapter<ContactTLSViewHolder> {
    public Context context;
    private ContactTLSView mContactTLSView;
    public List<TIMUserProfile> timUserProfileList;

    public ContactTLSAdapter(Context context, ContactTLSView contactTLSView) {
        this.context = context;
        this.mContactTLSView = contactTLSView;
    }

    public void setData(List<TIMUserProfile> timUserProfileList) {
        // A null list is only logged; the list set earlier is kept and no refresh happens.
        if (timUserProfileList == null) {
            Log.e("集合为空", "联系人列表为空");
        } else {
            Log.e("数组数量", timUserProfileList.size() + "");
            this.timUserProfileList = timUserProfileList;
            notifyDataSetChanged();
        }

    }

    @Override
    public ContactTLSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ContactTLSViewHolder contactTLSViewHolder = new ContactTLSViewHolder(context, LayoutInflater.from(context).inflate(R.layout.messagecontact_item, parent, false));
        return contactTLSViewHolder;
    }

    @Override
    public void onBindViewHolder(ContactTLSViewHolder holder, final int position) {
        // The profile is captured at bind time, so a tap opens the chat for the profile this row
        // was last bound to.
        final TIMUserProfile timUserProfile = timUserProfileList.get(position);
        holder.setRecycleItemClick(new ContactTLSViewHolder.RecycleItemClick() {
            @Override
            public void onItemClick() {
               mContactTLSView.gotoChatFragment(timUserProfile.getIdentifier(),timUserProfile.getNickName());
            }
        });
        holder.bindData(timUserProfile);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a non-null list has been set.
        return (timUserProfileList == null) ? 0 : timUserProfileList.size();
    }
}
