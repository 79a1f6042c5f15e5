/*
 * View contract that receives the loaded student info card on success.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.StudentInfoCard;

public interface StudentInfoCardView extends BaseLoadDataView {
    void loadDataSuccess(StudentInfoCard studentInfoCard);
}
