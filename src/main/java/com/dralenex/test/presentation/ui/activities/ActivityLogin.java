/*
 * Collects a student number and password from LoginServerView and passes them to LoginPresenter
 * once neither is empty; the presenter answers through the LoginView callbacks. On success the
 * password kept in mPassword is written as the single StudentInfo row, and DisplayActivity
 * replaces this screen. On failure the presenter's message is shown as a toast. No fragment is
 * hosted, so getFirstFragment returns null and getFragmentContentId returns 0.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.StudentInfo;
import com.dralenex.test.domain.model.Student;
import com.dralenex.test.presentation.presenters.LoginPresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.widget.LoginServerView;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.view.LoginView;

/**
 * 学号登录(旧): 学号和密码, 登录成功后记下密码并进入首页
 */
public class ActivityLogin extends AppActivity implements LoginView {

    private LoginServerView mLoginServerView;
    private LoginPresenter mLoginPresenter;
    /**
     * Stays null until a click passes both empty checks. It is assigned just before login is
     * called because loginSucess stores this same value, not whatever the field shows when the
     * answer arrives.
     */
    private String mPassword;

    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    @Override
    protected void init() {
        initHeadView(R.id.action_bar_header);
        setActionTitle(getString(R.string.title_login_student));
        hiddenBackBtn();
        mLoginPresenter = new LoginPresenter(this);
        mLoginServerView = (LoginServerView) findViewById(R.id.view_login);
        mLoginServerView.addOnClickListenerToLoginBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按钮不会被禁用, 空的输入在这里拦下
                if (TextUtils.isEmpty(mLoginServerView.getUserName())) {
                    ToastUtil.showShortToast(ActivityLogin.this, "请输入账号");
                } else if (TextUtils.isEmpty(mLoginServerView.getPassword())) {
                    ToastUtil.showShortToast(ActivityLogin.this, "请输入密码");
                } else {
                    mPassword = mLoginServerView.getPassword();
                    mLoginPresenter.login(mLoginServerView.getUserName(), mPassword);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_student;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(getString(R.string.data_loading_waiting));
    }

    @Override
    public void hiddenProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void loginSucess(Student studnet) {
        // 旧的学生表只存一行密码
        SampleApplicationLike.getInstance().getDaoSession().getStudentInfoDao()
                .insertOrReplace(new StudentInfo(1L, mPassword));
        // Finishing after startActivity removes the login screen from the back stack, so Back on
        // the home screen does not return to the form.
        startActivity(new Intent(this, DisplayActivity.class));
        finish();
    }

    @Override
    public void loginFailure(String errorMessage) {
        ToastUtil.showShortToast(this, errorMessage);
    }
}
