/*
 * Shows one entry of an icon-and-label index list and reports clicks on it. The whole item view is
 * its own click target. onClick passes the label currently shown and the adapter position to the
 * RecyclerItemOnclick given at construction, and does nothing when that callback is null. bindData
 * sets the label and picks the icon by position from resImg.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class IndexViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    Context context;
    TextView tvIndexName;
    ImageView img;
    RecyclerItemOnclick<String> recyclerItemOnclick;
    public IndexViewHolder(Context context, View viewItem, RecyclerItemOnclick<String> recyclerItemOnclick) {
        super(viewItem);
        this.context = context;
        tvIndexName = (TextView) viewItem.findViewById(R.id.tv_index_name);
        img = (ImageView) viewItem.findViewById(R.id.img);
        this.recyclerItemOnclick = recyclerItemOnclick;
        viewItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if(recyclerItemOnclick != null){
            // getAdapterPosition is read at click time, so the position follows the adapter's
            // current layout.
            recyclerItemOnclick.onclick(tvIndexName.getText().toString(),getAdapterPosition());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * Icons are indexed by bindData's position, so only positions 0 to 4 have an icon; position 2,
     * for example, gets the third entry.
     */
    int[] resImg = {R.mipmap.icon_class,R.mipmap.icon_push,R.mipmap.icon_error_collect,
            R.mipmap.icon_message,R.mipmap.icon_setting};

    public void bindData(String indexName,int position){
        if (!StringUtils.isEmpty(indexName)){
            tvIndexName.setText(indexName);
        }else {
            tvIndexName.setText("");
        }
        img.setImageResource(resImg[position]);
    }
}
