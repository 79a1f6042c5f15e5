/*
 * Load-data callbacks plus delivery of the loaded Query2CPersonalInfo object.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.Query2CPersonalInfo;

public interface Query2CPersonalInfoView extends BaseLoadDataView {
    void loadDataSuccess(Query2CPersonalInfo query2CPersonalInfo);
}
