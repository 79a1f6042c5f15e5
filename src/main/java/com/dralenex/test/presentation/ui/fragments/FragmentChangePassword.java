/*
 * Changes the signed-in student's password. The confirm button runs the field checks in isEmpty,
 * and if they pass, changePwd sends the trimmed old and new passwords to ModifyPasswordPresenter,
 * which reports back through ModifyPasswordView. On success the session ends and the user is sent
 * to the login screen; on failure the error code and message are shown.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.presentation.presenters.ModifyPasswordPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityLogin;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ModifyPasswordView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 修改密码
 */
public class FragmentChangePassword extends BaseLoadDataFragment implements ModifyPasswordView {
    private EditText edt_oldpwd;
    private EditText edt_newpwd;
    private EditText edt_newpwdagain;
    private Button btn_confirm;

    private ModifyPasswordPresenter mModifyPasswordPresenter;

    public static FragmentChangePassword newInstance(String studentId) {
        Log.e("创建修改密码", "创建修改密码");
        FragmentChangePassword fragmentChangePassword = new FragmentChangePassword();
        Bundle bundle = new Bundle();
        // The id is stored under "studentId" in the arguments, while changePwd takes the id from
        // UserInfoUtil.
        bundle.putString("studentId", studentId);
        fragmentChangePassword.setArguments(bundle);
        return fragmentChangePassword;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_changepwd);
        setBackEvent();
        Log.e("创建修改密码initView", "创建修改密码initView");
        edt_oldpwd = (EditText) rootView.findViewById(R.id.edt_oldpwd);
        edt_newpwd = (EditText) rootView.findViewById(R.id.edt_newpwd);
        edt_newpwdagain = (EditText) rootView.findViewById(R.id.edt_newpwdagain);
        btn_confirm = (Button) rootView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (!isEmpty()){
                    changePwd();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mModifyPasswordPresenter = new ModifyPasswordPresenter(this);
    }

    /**
     * The empty checks trim like changePwd, so a field of only spaces counts as empty.
     * The mismatch check uses untrimmed text, so "abc " and "abc" are treated as a mismatch.
     */
    boolean isEmpty(){
        if (TextUtils.isEmpty(edt_oldpwd.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入原密码");
            return true;
        }
        if (TextUtils.isEmpty(edt_newpwd.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入新密码");
            return true;
        }
        if (TextUtils.isEmpty(edt_newpwdagain.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入确认新密码");
            return true;
        }
        if(!edt_newpwd.getText().toString().equals(edt_newpwdagain.getText().toString())){
            ToastUtil.showShortToast(getContext(), "两次输入密码不一致");
            return true;
        }
        return false;
    }

    void changePwd() {
        // Values are trimmed here, so a password typed with surrounding spaces is sent without
        // them, and both copies of the new password are sent.
        String oldPassword = edt_oldpwd.getText().toString().trim();
        String newPassword = edt_newpwd.getText().toString().trim();
        String newPasswordAgain = edt_newpwdagain.getText().toString().trim();
        mModifyPasswordPresenter.modifyPassword(UserInfoUtil.instance().getStudentId(), oldPassword, newPassword, newPasswordAgain);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changepassword;
    }

    @Override
    public void modifyPasswordSuccess() {
        // In order: drop this fragment, finish the holding activity, clear the stored user, then
        // open ActivityLogin. The login screen therefore starts with no saved user info and no
        // settings screen left behind it.
        ToastUtil.showShortToast(getContext(), "修改密码成功");
        removeFragment();
        getHoldingActivity().finish();
        UserInfoUtil.instance().clearUserInfo();
        Intent intent = new Intent(getContext(),ActivityLogin.class);
        startActivity(intent);
        Log.e("关闭设置页面","关闭设置页面");
    }

    @Override
    public void modifyPasswordFailure(String errors, String msg) {
        ToastUtil.showShortToast(getContext(), errors + " " + msg);
    }
}
