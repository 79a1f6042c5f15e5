/*
 * Lists MyTextBook entries in a RecyclerView using item_teaching rows. setData swaps in a new list
 * and redraws every row; before the first call the adapter reports zero items. Each view holder is
 * built with the same MyTextBookView, and each bound row's root forwards its book to that view
 * when clicked. Click handling is wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.presentation.ui.viewHolder.MyTeachingPaperListViewHolder;
import com.dralenex.test.presentation.view.MyTextBookView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class TeachingMyPaperAdapter extends RecyclerView.Adapter<MyTeachingPaperListViewHolder> {

    public List<MyTextBook> ls;
    public Context context;
    public  MyTextBookView mMyTextBookView;

    public TeachingMyPaperAdapter(Context context, MyTextBookView myTextBookView ) {
        this.context = context;
        mMyTextBookView = myTextBookView;
    }

    public void setData(List<MyTextBook> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public MyTeachingPaperListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyTeachingPaperListViewHolder holder = new MyTeachingPaperListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_teaching, parent, false), mMyTextBookView);
        return holder;
    }
    @Override
    public void onBindViewHolder(final MyTeachingPaperListViewHolder holder, final int position) {
        // Only the final position counts as last; with three books, only position 2 gets true, and
        // the holder receives this flag with the data.
        boolean isLast = position == ls.size() - 1;

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Uses the position captured when this row was bound and looks the book up in the
                // current list at click time.
                mMyTextBookView.myTextBookGoToPaper(ls.get(position));
                // Exit is called after the callback, so the trace covers the navigation call.
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.bindData(ls.get(position), isLast);
    }

    @Override
    public int getItemCount() {
        // Guards the state before setData, when the list is still null.
        return ls == null ? 0 : ls.size();
    }
}
