/*
 * View contract that receives the loaded study information on success.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.StudyInfo;

public interface StudyInfoView extends BaseLoadDataView {
    void loadDataSuccess(StudyInfo studyInfo);
}
