/*
 * Lists the contacts of a Relation in a RecyclerView and opens a chat on tap. setData accepts the
 * Relation only when its list is non-null. Each row is inflated from messagecontact_item and bound
 * to the item at its position, and a tap calls RelationView.gotoMessageChatFragment with the room
 * id, subject name and teacher name.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Relation;
import com.dralenex.test.presentation.ui.viewHolder.ContactViewHolder;
import com.dralenex.test.presentation.view.RelationView;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    public Context context;
    public Relation relation;
    private RelationView relationView;

    public ContactAdapter(Context context, RelationView relationView) {
        this.context = context;
        this.relationView = relationView;
    }

    public void setData(Relation relation) {
        // A null contact list is only logged: the earlier relation stays in place and no refresh
        // is made.
        if (relation.getRelationList() == null) {
            Log.e("集合为空", "联系人列表为空");
        } else {
            Log.e("数组数量", relation.getRelationList().size() + "");
            this.relation = relation;
            notifyDataSetChanged();
        }

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ContactViewHolder contactViewHolder = new ContactViewHolder(context, LayoutInflater.from(context).inflate(R.layout.messagecontact_item, parent, false));
        return contactViewHolder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        final Relation.RelationItem relationItem = relation.getRelationList().get(position);
        // The listener is set on every bind. On a tap, the room id and subject name are read from
        // the current list at the captured position, while the teacher name comes from the item
        // captured at bind time.
        holder.setRecycleItemClick(new ContactViewHolder.RecycleItemClick() {
            @Override
            public void onItemClick() {
                relationView.gotoMessageChatFragment(relation.getRelationList().get(position).getRoomId(),
                        relation.getRelationList().get(position).getAttach().getSubjectName(), relationItem.getAttach().getTeacherName()
                );
            }
        });
        holder.bindData(relationItem);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a relation with a non-null list has been set.
        return (relation == null || relation.getRelationList() == null) ? 0 : relation.getRelationList().size();
    }
}
