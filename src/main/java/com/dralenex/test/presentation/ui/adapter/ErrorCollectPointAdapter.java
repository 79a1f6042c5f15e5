/*
 * Lists ErrorCollectPoint entries, each showing its point name with its error and favorite counts,
 * and opens the question list for the tapped entry. getView reuses row views through a ViewHolder
 * kept in the view's tag and forwards a tap to ErrorCollectPointView.gotoQuestionList with the
 * point id and name.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectPoint;
import com.dralenex.test.presentation.view.ErrorCollectPointView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ErrorCollectPointAdapter extends BaseAdapter {
    public List<ErrorCollectPoint> ls;
    public Context context;
    private ErrorCollectPointView errorCollectPointView;

    /**
     * The list is kept as passed; getCount reads its size directly, so it must be non-null.
     */
    public ErrorCollectPointAdapter(Context context, List<ErrorCollectPoint> ls, ErrorCollectPointView errorCollectPointView) {
        this.ls = ls;
        this.context = context;
        this.errorCollectPointView = errorCollectPointView;
    }

    @Override
    public int getCount() {
        return ls.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ErrorCollectPoint errorCollectPoint = ls.get(i);
        ViewHolder viewHolder;
        // A new row is inflated and its two text views are cached in the tag; a recycled
        // convertView supplies its cached holder instead, skipping findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the row root's layout parameters from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_errorcollect_point, null);
            viewHolder.tv_info_size = (TextView) convertView.findViewById(R.id.tv_info_size);
            viewHolder.tv_subjectName = (TextView) convertView.findViewById(R.id.tv_subjectName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_subjectName.setText(errorCollectPoint.getPointName());
        // The counts are joined with fixed labels: an error count of 3 and a favorite count of 5
        // give "3错 | 5收藏".
        String info = errorCollectPoint.getErrorCount() + "错" + " | " + errorCollectPoint.getFavoriteCount() + "收藏";
        viewHolder.tv_info_size.setText(info);
        // The listener is set on every call, replacing the one from an earlier position, so a
        // recycled row opens its current point.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                errorCollectPointView.gotoQuestionList(errorCollectPoint.getPointId(), errorCollectPoint.getPointName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Caches a row's text views so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        LinearLayout ll_errorcollect_subject_root;
        TextView tv_subjectName;
        TextView tv_info_size;
    }
}
