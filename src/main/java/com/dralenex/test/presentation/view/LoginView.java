/*
 * Standalone login callbacks: progress dialog control, a Student on success, or only a message on
 * failure.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.Student;

public interface LoginView {

    void showProgressDialog();

    void hiddenProgressDialog();

    void loginSucess(Student studnet);

    void loginFailure(String errorMessage);
}
