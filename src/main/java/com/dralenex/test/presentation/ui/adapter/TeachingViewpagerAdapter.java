/*
 * Pager adapter for the banner. It reports Integer.MAX_VALUE pages and maps page position to image
 * position % size, so paging forward never reaches an end. Each page is a new center-cropped
 * ImageView, loaded through GlideImageLoad. That ImageView is both the page key and the view the
 * pager adds and removes.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralenex.test.domain.model.ListBanner;
import com.dralenex.test.utils.ImageLoad.impl.GlideImageLoad;

import java.util.List;

/**
 * 教辅首页的banner：页数不限，第position页显示第position % size张图，这样自动轮播可以一直往后翻
 */
public class TeachingViewpagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ListBanner> mList;

    public TeachingViewpagerAdapter(Context context, List<ListBanner> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // mList must not be empty: position % 0 would throw ArithmeticException in
        // instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Example: with 3 banners, position 7 shows banner 1 and position 9 shows banner 0.
        GlideImageLoad.getInstance().setImage(mList.get(position % mList.size()).getImage(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
