/*
 * Receives a loaded Region list and handles gotoChild for a chosen region id and name.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.Region;

import java.util.List;

public interface RegionlinkageView extends BaseLoadDataView {
    void loadDataSuccess(List<Region> regionList);

    void gotoChild(String regionId, String regionName);
}
