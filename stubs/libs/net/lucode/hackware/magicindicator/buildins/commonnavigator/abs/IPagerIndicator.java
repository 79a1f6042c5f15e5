// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a simplified tab strip: the indicator drawn under the titles (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /**
     * The title views, in tab order, laid out in the same parent as the indicator.
     */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
