/*
 * View contract that receives the loaded student experience data on success.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.StudentExperience;

public interface StudentExperienceView extends BaseLoadDataView {
    void loadDataSuccess(StudentExperience studentExperience);
}
