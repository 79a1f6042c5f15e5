/*
 * View contract that receives version update information on success.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.VersionUpdate;

public interface VersionUpdateView extends BaseLoadDataView {
    void loadDataSuccess(VersionUpdate versionUpdate);
}
