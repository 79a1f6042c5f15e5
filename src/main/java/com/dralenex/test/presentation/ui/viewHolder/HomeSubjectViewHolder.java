/*
 * Binds one subject row of a RecyclerView. The constructor looks up the subject text, the divider
 * line and the root layout in the item view. bindData fills the text and sends clicks on the root
 * to the ErrorCollectSubjectView passed in at construction. Each bindData call replaces the
 * previous click listener, so a recycled holder reports the subject it was last bound to.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.presentation.view.ErrorCollectSubjectView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class HomeSubjectViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private ErrorCollectSubjectView errorCollectSubjectView;
    public TextView tv_subject;
    public View view_line;
    public RelativeLayout rl_root;

    /**
     * errorCollectSubjectView is kept for bindData, which calls it on a click.
     */
    public HomeSubjectViewHolder(Context context, View itemView, ErrorCollectSubjectView errorCollectSubjectView) {
        super(itemView);
        this.mContext = context;
        this.errorCollectSubjectView = errorCollectSubjectView;
        tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
        // view_line is looked up here, but bindData never changes it; it is reachable only through
        // the public field.
        view_line = itemView.findViewById(R.id.view_line);
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
    }

    public void bindData(final ErrorCollectSubject errorCollectSubject) {
        // The subject is captured as a final parameter, so the listener sends the id and name of
        // this binding and not a later one.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                errorCollectSubjectView.gotoPointErrorCollectFragment(errorCollectSubject.getSubjectId(), errorCollectSubject.getSubjectName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_subject.setText(errorCollectSubject.getSubjectName());
    }
}
