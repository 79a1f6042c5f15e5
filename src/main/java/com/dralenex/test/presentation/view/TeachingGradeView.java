/*
 * View contract that lists teaching grades and reports the id and name of the grade the user
 * picks.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TeachingGrade;

import java.util.List;

public interface TeachingGradeView extends BaseLoadDataView {
    void loadGradeDataSuccess(List<TeachingGrade> teachingGradeList);

    void onTeachingGradeSelected(String gradeId, String gradeName);
}
