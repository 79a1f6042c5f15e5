/*
 * Load-data callbacks plus gotoChild with a province id and name.
 */
package com.dralenex.test.presentation.view;

public interface RegionView extends BaseLoadDataView{
    void gotoChild(String provinceId,String provinceName);
}
