/*
 * Lets a student change the password of their passport account, with the merchant name from the
 * arguments shown above the form. Pressing confirm runs isEmpty, which toasts the first problem it
 * finds. Only when every check passes does changePwd send the trimmed fields, with the passport id
 * from UserInfoUtil, to ModifyStudentPassportPasswordPresenter. The presenter answers through the
 * view callbacks: success toasts and closes the fragment, and failure toasts the error text.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.presenters.ModifyStudentPassportPasswordPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ModifyStudentPassportPasswordView;

public class FragmentPassportChangePassword extends BaseLoadDataFragment implements ModifyStudentPassportPasswordView
{
    private TextView tv_merchant_name;
    private EditText edt_oldpwd;
    private EditText edt_newpwd;
    private EditText edt_newpwdagain;
    private Button btn_confirm;
    private ModifyStudentPassportPasswordPresenter mModifyStudentPassportPasswordPresenter;
    private String merchantName;

    /**
     * The merchant name travels in the arguments so initView can read it back.
     */
    public static FragmentPassportChangePassword newInstance(String merchantName)
    {
        Log.e("创建修改密码", "创建修改密码");
        FragmentPassportChangePassword fragmentPassportChangePassword = new FragmentPassportChangePassword();
        Bundle bundle = new Bundle();
        bundle.putString("merchantName", merchantName);
        fragmentPassportChangePassword.setArguments(bundle);
        return fragmentPassportChangePassword;
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState)
    {
        // Requires arguments, so the fragment must be created through newInstance; otherwise
        // getArguments returns null and this line throws.
        merchantName = getArguments().getString("merchantName");

        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_changepwd);
        setBackEvent();
        Log.e("创建修改密码initView", "创建修改密码initView");

        edt_oldpwd = (EditText) parent.findViewById(R.id.edt_oldpwd);
        edt_newpwd = (EditText) parent.findViewById(R.id.edt_newpwd);
        edt_newpwdagain = (EditText) parent.findViewById(R.id.edt_newpwdagain);
        btn_confirm = (Button) parent.findViewById(R.id.btn_confirm);
        tv_merchant_name = (TextView) parent.findViewById(R.id.tv_merchant_name);
        tv_merchant_name.setText(merchantName);
        btn_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A request is sent only when isEmpty reports false, meaning all checks passed.
                if (!isEmpty())
                {
                    changePwd();
                }
            }
        });

        mModifyStudentPassportPasswordPresenter = new ModifyStudentPassportPasswordPresenter(this);

    }

    /**
     * Despite its name, this returns true when any check fails, not only for empty fields. Checks
     * run in order, and only the first failure gets a toast. The match check compares untrimmed
     * text, so "abc " and "abc" are rejected as different.
     */
    boolean isEmpty()
    {
        boolean isEmpty = true;
        if (TextUtils.isEmpty(edt_oldpwd.getText().toString()))
        {
            ToastUtil.showShortToast(getContext(), "请输入原密码");
        } else if (TextUtils.isEmpty(edt_newpwd.getText().toString()))
        {
            ToastUtil.showShortToast(getContext(), "请输入新密码");
        } else if (TextUtils.isEmpty(edt_newpwdagain.getText().toString()))
        {
            ToastUtil.showShortToast(getContext(), "请输入确认新密码");
        } else if (!edt_newpwd.getText().toString().equals(edt_newpwdagain.getText().toString()))
        {
            ToastUtil.showShortToast(getContext(), "两次输入密码不一致");
        } else
        {
            isEmpty = false;
        }

        return isEmpty;
    }

    void changePwd()
    {
        // Values are trimmed only here, after validation, so "abc " typed twice passes the check
        // and is sent as "abc".
        String oldPassword = edt_oldpwd.getText().toString().trim();
        String newPassword = edt_newpwd.getText().toString().trim();
        String newPasswordAgain = edt_newpwdagain.getText().toString().trim();

        // Sends the confirmation field as well as the new password.
        mModifyStudentPassportPasswordPresenter.modifyStudentPassportPassword(UserInfoUtil.instance().getStudentPassportId(), oldPassword, newPassword, newPasswordAgain);

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_changepassword;
    }

    @Override
    public void modifyStudentPassportPasswordSuccess()
    {

        ToastUtil.showShortToast(getContext(), "修改密码成功");
        // The page closes only on success; after a failure the typed fields stay for another try.
        removeFragment();
        Log.e("关闭设置页面", "关闭设置页面");

    }

    @Override
    public void modifyStudentPassportPasswordFailure(String errors, String msg)
    {
        // Both parts are joined with a space, so a null errors value shows as "null" followed by
        // the message.
        ToastUtil.showShortToast(getContext(), errors + " " + msg);

    }
}
