/*
 * Grid adapter that draws a row of star icons. There are mStarCount cells; those at positions
 * below mSolid are full and the rest are empty. Example: solid 2 and starCount 5 give positions 0
 * and 1 full and 2 to 4 empty. Any solid at or above starCount makes every star full, and zero or
 * less makes them all empty.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dralenex.test.R;
import com.dralenex.test.utils.DisplayUtil;

/**
 * 课程的星星格子：共 starCount 颗，前 solid 颗为实心
 */
public class LessonGridStarAdapter extends BaseAdapter {
    private Context mContext;
    private int mSolid;
    private int mStarCount;

    public LessonGridStarAdapter(Context context, int solid, int starCount) {
        mContext = context;
        mSolid = solid;
        mStarCount = starCount;
    }

    @Override
    public int getCount() {
        return mStarCount;
    }

    @Override
    public Object getItem(int position) {
        // No item objects exist; each cell is defined by its position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // The 20dp size is converted to pixels once, when a cell is first created, giving a
            // fixed square.
            int size = DisplayUtil.dip2px(mContext, 20);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        } else {
            imageView = (ImageView) convertView;
        }
        // The image is set on every call, including reused views, so a recycled full star cannot
        // stay full in an empty position.
        imageView.setImageResource(position < mSolid ? R.mipmap.icon_star_full_yellow : R.mipmap.icon_star_empty_yellow);
        return imageView;
    }
}
