/*
 * A list adapter for task rows built on BAdapter. The constructor seeds ten placeholder strings
 * into listBeans. getView inflates adapter_task only when no recycled view is given, scales
 * margins and sizes through dimenHelper, and caches the title, notice, coins, spacer, get-coin
 * button and success image in a ViewHolder kept in the view's tag. A recycled row reuses that
 * holder and its sizing.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;

public class TaskAdapter extends BAdapter<String> {

    public TaskAdapter(Context context) {
        super(context);

        // The loop adds "i=0" through "i=9", giving ten rows before any other data is added.
        for (int i = 0; i < 10; i++) {
            listBeans.add("i=" + i);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflating with a null parent means the row's root layout params from XML are not
            // applied.
            convertView = inflater.inflate(R.layout.adapter_task, null);
            vh.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            vh.txtNotice = (TextView) convertView.findViewById(R.id.txtNotice);
            vh.txtCoins = (TextView) convertView.findViewById(R.id.txtCoins);
            vh.txtSpace = (TextView) convertView.findViewById(R.id.txtSpace);
            vh.btnGetCoin = (Button) convertView.findViewById(R.id.btnGetCoin);
            vh.imgSuccess = (ImageView) convertView.findViewById(R.id.imgSuccess);
            // A value of -1 is passed for the sides a call leaves unchanged. Here the left, top
            // and right margins are set and the bottom is kept.
            SampleApplicationLike.getInstance().dimenHelper.setMargin(vh.txtTitle, 60, 40, 20, -1);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(vh.txtCoins, -1, 30, -1, -1);
            SampleApplicationLike.getInstance().dimenHelper.setSize(vh.txtSpace, -1, 40);
            // The button and the success image are both sized here and given the same right margin
            // of 60.
            SampleApplicationLike.getInstance().dimenHelper.setSize(vh.btnGetCoin, 180, 90);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(vh.btnGetCoin, -1, -1, 60, -1);
            SampleApplicationLike.getInstance().dimenHelper.setSize(vh.imgSuccess, 180, 180);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(vh.imgSuccess, -1, -1, 60, -1);
            // The holder is stored only after sizing, so a recycled view always carries a fully
            // set up holder.
            convertView.setTag(vh);
        } else {
            // This cast relies on every convertView having come from this method with a ViewHolder
            // tag.
            vh = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView txtTitle, txtNotice, txtCoins, txtSpace;
        public Button btnGetCoin;
        public ImageView imgSuccess;
    }
}
