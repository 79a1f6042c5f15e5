// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a simplified tab strip: a scrollable row of the adapter's titles with the indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private HorizontalScrollView mScrollView;
    private final List<View> mTitleViews = new ArrayList<>();
    private IPagerIndicator mIndicator;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The library builds its views only once the navigator is attached to a MagicIndicator, and it
     * watches the adapter for changes. This stub builds everything at once here, and it rebuilds
     * only when setAdapter is called again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        mTitleViews.clear();
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(context, i);
            mTitleViews.add(title);
            titleContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = adapter.getIndicator(context);
        if (mIndicator != null) {
            mIndicator.setTitleViews(mTitleViews);
            content.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                ((IPagerTitleView) mTitleViews.get(i)).onSelected(i, count);
            } else {
                ((IPagerTitleView) mTitleViews.get(i)).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // 选中的标题滚到中间
        if (position >= 0 && position < count) {
            View title = mTitleViews.get(position);
            mScrollView.smoothScrollTo(title.getLeft() - (mScrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }
}
