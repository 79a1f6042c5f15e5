/*
 * Click callback passing the chosen AMap PoiItem to the view.
 */
package com.dralenex.test.presentation.view;

import com.amap.api.services.core.PoiItem;

public interface PersonalInfoSchoolView {
    void onItemClick(PoiItem item);
}
