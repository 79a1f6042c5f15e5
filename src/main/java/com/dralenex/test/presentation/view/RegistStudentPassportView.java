/*
 * Load-data callbacks plus delivery of the StudentPassport produced by registration.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.StudentPassport;

public interface RegistStudentPassportView extends BaseLoadDataView {
    void loadDataSuccess(StudentPassport studentPassport);
}
