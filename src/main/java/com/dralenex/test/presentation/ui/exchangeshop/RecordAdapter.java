/*
 * A list adapter for record rows built on BAdapter, whose listBeans and inflater it fills and
 * uses. The constructor seeds ten placeholder strings. getView inflates adapter_record once per
 * row view, sizes it through dimenHelper and caches the text views in a ViewHolder stored as the
 * view's tag.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;

public class RecordAdapter extends BAdapter<String> {

    public RecordAdapter(Context context) {
        super(context);

        // The loop adds "111110" through "111119", so the list always starts with ten rows.
        for (int i = 0; i < 10; i++) {
            listBeans.add("11111" + i);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params from XML are not
            // applied.
            convertView = inflater.inflate(R.layout.adapter_record, null);
            vh = new ViewHolder();
            vh.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            vh.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            vh.txtCoins = (TextView) convertView.findViewById(R.id.txtCoins);
            vh.txtSpace = (TextView) convertView.findViewById(R.id.txtSpace);
            convertView.setTag(vh);
            // Margins and sizes are set only when the view is created, because a recycled
            // convertView keeps them.
            SampleApplicationLike.getInstance().dimenHelper.setMargin(vh.txtTitle, -1, 35, -1, -1);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(vh.txtDate, -1, 20, -1, -1);
            SampleApplicationLike.getInstance().dimenHelper.setSize(vh.txtSpace, -1, 35);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView txtTitle, txtDate, txtCoins, txtSpace;
    }
}
