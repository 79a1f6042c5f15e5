/*
 * View contract that receives the level update information on success.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.UpdateLevelInfo;

public interface UpdateLevelView extends BaseLoadDataView {
    void loadDataSuccess(UpdateLevelInfo updateLevelInfo);
}
