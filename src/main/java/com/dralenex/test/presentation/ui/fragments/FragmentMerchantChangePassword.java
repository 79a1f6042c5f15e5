/*
 * Changes the student's password at one merchant store. newInstance packs the store name, store id
 * and the student's id at that store into the arguments, and initView reads them back and shows
 * the store name. The presenter is created at the end of initView. Confirm runs isEmpty and, only
 * if that passes, changePwd. changePwd sends the passport id, both ids and the three password
 * fields to the presenter. The presenter reports back through modifyMerchantPasswordSuccess, which
 * toasts and removes the fragment, or modifyMerchantPasswordFailure, which toasts the error code
 * and message.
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
import com.dralenex.test.presentation.presenters.ModifyMerchantPasswordPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ModifyMerchantPasswordView;

public class FragmentMerchantChangePassword extends BaseLoadDataFragment implements ModifyMerchantPasswordView {
    private EditText edt_oldpwd;
    private EditText edt_newpwd;
    private EditText edt_newpwdagain;
    private TextView tv_merchant_name;
    private Button btn_confirm;

    private ModifyMerchantPasswordPresenter mModifyMerchantPasswordPresenter;

    private String merchantName; //商户门店名称

    private String merchantId; //商户门店id

    private String studentIdinMerchant; //学生在商户门店的id

    /**
     * The bundle keys here must match the ones initView reads.
     */
    public static FragmentMerchantChangePassword newInstance(String merchantName, String merchantId, String studentIdinMerchant) {
        Log.e("创建修改密码", "创建修改密码");
        FragmentMerchantChangePassword fragmentMerchantChangePassword = new FragmentMerchantChangePassword();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putString("studentIdinMerchant", studentIdinMerchant);
        bundle.putString("merchantName", merchantName);
        fragmentMerchantChangePassword.setArguments(bundle);
        return fragmentMerchantChangePassword;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        merchantName = getArguments().getString("merchantName");
        merchantId = getArguments().getString("merchantId");
        studentIdinMerchant = getArguments().getString("studentIdinMerchant");
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_changepwd);
        setBackEvent();
        Log.e("创建修改密码initView", "创建修改密码initView");
        edt_oldpwd = (EditText) view.findViewById(R.id.edt_oldpwd);
        edt_newpwd = (EditText) view.findViewById(R.id.edt_newpwd);
        edt_newpwdagain = (EditText) view.findViewById(R.id.edt_newpwdagain);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        tv_merchant_name = (TextView) view.findViewById(R.id.tv_merchant_name);
        tv_merchant_name.setText(merchantName);
        // The click only calls changePwd when validation finds nothing missing.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEmpty()) {
                    changePwd();
                }
            }
        });
        // The presenter is created after the click listener, and the listener only uses it on
        // later taps.
        mModifyMerchantPasswordPresenter = new ModifyMerchantPasswordPresenter(this);
    }

    /**
     * Returns true after toasting the first problem. The checks use the trimmed text, so input
     * made only of spaces counts as empty.
     */
    boolean isEmpty() {
        boolean is = false;
        if (TextUtils.isEmpty(edt_oldpwd.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入原密码");
            is = true;
        } else if (TextUtils.isEmpty(edt_newpwd.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入新密码");
            is = true;
        } else if (TextUtils.isEmpty(edt_newpwdagain.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入确认新密码");
            is = true;
        } else if (!(edt_newpwd.getText().toString().trim()).equals(edt_newpwdagain.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "两次输入密码不一致");
            is = true;
        }
        return is;
    }

    void changePwd() {
        // The same trimmed text that was validated is sent.
        String oldPwd = edt_oldpwd.getText().toString().trim();
        String newPwd = edt_newpwd.getText().toString().trim();
        String newPwd2 = edt_newpwdagain.getText().toString().trim();
        // Both copies of the new password are sent, after the check above that they match.
        mModifyMerchantPasswordPresenter.modifyMerchantPassword(UserInfoUtil.instance().getStudentPassportId(), merchantId, studentIdinMerchant, oldPwd, newPwd, newPwd2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changepassword;
    }

    @Override
    public void modifyMerchantPasswordSuccess() {
        ToastUtil.showShortToast(getContext(), "修改密码成功");
        // The screen closes only on success; a failure leaves the fields filled in.
        removeFragment();
        Log.e("关闭设置页面", "关闭设置页面");
    }

    @Override
    public void modifyMerchantPasswordFailure(String errors, String msg) {
        // The error code and message are joined by a space in one short toast.
        ToastUtil.showShortToast(getContext(), errors + " " + msg);
    }
}
