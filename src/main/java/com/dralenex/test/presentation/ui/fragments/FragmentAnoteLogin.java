/*
 * Handles sign-in: it checks the phone and password fields, sends them to the login presenter, and
 * on success completes the chat login with the returned TLS identifier and token. The login table
 * is then emptied and refilled with this login's details, the identifier and token are also
 * written to preferences, and DisplayActivity replaces the current activity. The register and
 * forgot-password links push their own fragments. A failed login shows a connection message or a
 * wrong-credentials message, depending on the error value.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.PassportLoginDB;
import com.dralenex.test.domain.model.PassportLogin;
import com.dralenex.test.presentation.presenters.StudentPassportLoginPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.StudentPassportLoginView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FragmentAnoteLogin extends BaseLoadDataFragment implements StudentPassportLoginView {

    private TextView tv_forgetpwd;
    private TextView tv_regist;
    private LinearLayout ll_flag;
    private EditText edt_phone;
    private EditText edt_password;
    private TextView btn_login;
    private StudentPassportLoginPresenter mStudentPassportLoginPresenter;

    public static FragmentAnoteLogin newInstance() {
        FragmentAnoteLogin fragmentAnoteLogin = new FragmentAnoteLogin();
        return fragmentAnoteLogin;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initHeadView(R.id.action_bar_header);
        setActionTitle("登录");
        setBackEvent();
        hiddenBackBtn();

        ll_flag = (LinearLayout) view.findViewById(R.id.ll_flag);
        edt_phone = (EditText) view.findViewById(R.id.edt_phone);
        edt_password = (EditText) view.findViewById(R.id.edt_password);
        tv_forgetpwd = (TextView) view.findViewById(R.id.tv_forgetpwd);
        btn_login = (TextView) view.findViewById(R.id.btn_login);
        tv_regist = (TextView) view.findViewById(R.id.tv_regist);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        mStudentPassportLoginPresenter = new StudentPassportLoginPresenter(this);

        // The login call goes out only when isEmpty reports that every check passed.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (!isEmpty()) {
                    login();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                addFragment(FragmentAnoteRegistphone.newInstance());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        tv_forgetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                addFragment(FragmentAnoteForgetPwd.newInstance());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anote_login;
    }


    /**
     * 执行登录操作
     */
    void login() {
        // Both values are trimmed before they are sent, matching the trimmed checks in isEmpty.
        String phone = edt_phone.getText().toString().trim();
        String pwd = edt_password.getText().toString().trim();
        mStudentPassportLoginPresenter.loadData(phone, pwd);
    }

    /**
     * 校验多种状态
     */
    boolean isEmpty() {
        // Returns true and shows one toast for the first failing check: empty phone, empty
        // password, or a password shorter than 6 characters after trimming; it returns false when
        // all of them pass.
        boolean flag = true;
        if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入手机号码");
        } else if (TextUtils.isEmpty(edt_password.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入密码");
        } else if (edt_password.getText().toString().trim().length() < 6) {
            ToastUtil.showShortToast(getContext(), "请输入登录密码, 6-20位");
        } else {
            flag = false;
        }

        return flag;
    }


    @Override
    public void loadDataSuccess(PassportLogin passportLogin) {
        SampleApplicationLike.chatLogin(passportLogin.getTlsIdentifier(), passportLogin.getTlsToken(), getFragmentManager(), getHoldingActivity());

        /** 保存登录的信息 */
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().deleteAll();
        PassportLoginDB passportLoginDB = new PassportLoginDB();
        passportLoginDB.setStudentPassportId(passportLogin.getStudentPassportId());
        passportLoginDB.setStudentName(passportLogin.getStudentName());
        passportLoginDB.setTlsIdentifier(passportLogin.getTlsIdentifier());
        passportLoginDB.setTlsToken(passportLogin.getTlsToken());
        // The stored phone is the trimmed text from the input field, not a value from the login
        // response.
        passportLoginDB.setPhone(edt_phone.getText().toString().trim());
        UserInfoUtil.instance().setTlsIdentifierOnPrefrences(passportLogin.getTlsIdentifier());
        UserInfoUtil.instance().setTlsTokenOnPrefrences(passportLogin.getTlsToken());
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().insert(passportLoginDB);

        /** 登录成功之后将页面跳转到下一个界面 */
        Intent intent = new Intent(getHoldingActivity(), DisplayActivity.class);
        startActivity(intent);
        // Finishing the host activity means Back from DisplayActivity does not return to this
        // login screen.
        getHoldingActivity().finish();
    }

    @Override
    public void showError(String error, String message) {
        // These three error values count as connection or server failures; any other error is
        // shown as a wrong phone number or password.
        if (error.equals("网络错误") || error.equals("服务器返回数据有误") || error.equals("1000")) {
            ToastUtil.showShortToast(getContext(), "服务器连接失败，请稍后再次尝试");
        } else {
            ToastUtil.showShortToast(getContext(), "请输入正确的手机号和密码");
        }
    }
}
