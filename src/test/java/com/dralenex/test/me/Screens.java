package com.dralenex.test.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** 测试里读屏幕和点列表行的小工具 */
public final class Screens {

    private Screens() {
    }

    /** 视图上的文字; 视图还不在屏幕上时为 null */
    public static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** 列表 listId 有了行之后, 返回第 index 行 */
    public static View row(Activity activity, int listId, int index) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() <= index) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }
}
