/*
 * Shows one subject's name and its error and favourite totals in a list row, building the count
 * text from the ErrorCollectSubject passed to bindData.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ErrorCollectViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_subjectName, tv_info_size;
    public LinearLayout ll_errorcollect_subject_root;
    private Context mContext;

    public ErrorCollectViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;

        // The item view must itself be a LinearLayout, because it is cast and becomes the click
        // target.
        ll_errorcollect_subject_root = (LinearLayout) itemView;

        tv_subjectName = (TextView) itemView.findViewById(R.id.tv_subjectName);
        tv_info_size = (TextView) itemView.findViewById(R.id.tv_info_size);
    }

    public void bindData(ErrorCollectSubject errorCollectSubject) {
        tv_subjectName.setText(errorCollectSubject.getSubjectName());
        StringBuilder stringBuilder = new StringBuilder();
        // Builds text such as 3错|5收藏 from an error count of 3 and a favourite count of 5, with a
        // bar between the two parts.
        stringBuilder.append(errorCollectSubject.getErrorCount())
                .append("错")
                .append("|")
                .append(errorCollectSubject.getFavoriteCount())
                .append("收藏")
        ;

        stringBuilder.toString();

        tv_info_size.setText(stringBuilder.toString());

        ll_errorcollect_subject_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


}
