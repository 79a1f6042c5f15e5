/*
 * Completes registration: it takes the mobile number from its arguments, checks that a password of
 * at least 6 characters was entered twice and matches, and sends the number and password to the
 * registration presenter. On success it clears the saved user info and stores a login record
 * holding only the new student passport id. It then opens DisplayActivity and finishes the current
 * activity.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.PassportLoginDB;
import com.dralenex.test.domain.model.StudentPassport;
import com.dralenex.test.presentation.presenters.RegistStudentPassportPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.RegistStudentPassportView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 注册密码
 */
public class FragmentAnoteRegistPwd extends BaseLoadDataFragment implements RegistStudentPassportView {

    private TextView btn_next;


    private EditText edt_password;
    private EditText edt_password_again;

    private RegistStudentPassportPresenter mRegistStudentPassportPresenter;

    private String mobile;
    private String password;

    /**
     * The number is stored under "mobile" and read back with that key in initView; it is not shown
     * or edited on this screen.
     */
    public static FragmentAnoteRegistPwd newInstance(String mobile) {
        FragmentAnoteRegistPwd fragmentAnoteRegistPwd = new FragmentAnoteRegistPwd();

        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);

        fragmentAnoteRegistPwd.setArguments(bundle);
        return fragmentAnoteRegistPwd;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initHeadView(R.id.action_bar_header);
        setActionTitle("注册");
        setBackEvent();

        mobile = getArguments().getString("mobile");

        edt_password = (EditText) view.findViewById(R.id.edt_password);
        edt_password_again = (EditText) view.findViewById(R.id.edt_password_again);
        btn_next = (TextView) view.findViewById(R.id.btn_next);

        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        mRegistStudentPassportPresenter = new RegistStudentPassportPresenter(this);


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // registPwd runs only when isEmpty reports that every check passed.
                if (!isEmpty()) {
                    registPwd();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anote_regist_pwd;
    }


    /**
     * 确认注册
     */
    void registPwd() {
        // The password is sent as typed, without trimming, even though the length check in isEmpty
        // trims it.
        String password = edt_password.getText().toString();
        edt_password.getText().toString();
        mRegistStudentPassportPresenter.loadData(mobile, password);
    }

    /**
     * 校验多种状态
     */
    boolean isEmpty() {
        // Returns true and shows a toast for the first failing check, in this order: password
        // present, at least 6 characters after trimming, confirmation present, both equal by raw
        // text; it returns false only when every check passes.
        boolean flag = true;
        if (TextUtils.isEmpty(edt_password.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入登录密码, 6-20位");
        } else if (edt_password.getText().toString().trim().length() < 6) {
            ToastUtil.showShortToast(getContext(), "请输入6-20位的登录密码");
        } else if (TextUtils.isEmpty(edt_password_again.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请再次输入登录密码");
        } else if (!edt_password.getText().toString().equals(edt_password_again.getText().toString())) {
            ToastUtil.showShortToast(getContext(), "两个密码不一致,请确认");
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public void loadDataSuccess(StudentPassport studentPassport) {
        // Clears the saved user info before the new account's record is stored.
        UserInfoUtil.instance().clearUserInfo();
        PassportLoginDB passportLoginDB = new PassportLoginDB();
        // Only the passport id is set here; the name, TLS fields and phone of this record stay
        // unset.
        passportLoginDB.setStudentPassportId(studentPassport.getStudentPassportId());
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().insert(passportLoginDB);

        gotoNext();
    }

    /**
     * 跳转到DisplayActivity并关闭当前界面
     */
    public void gotoNext() {
        Intent intent = new Intent(getContext(), DisplayActivity.class);
        getHoldingActivity().startActivity(intent);
        // Finishing the host activity keeps Back on DisplayActivity from returning to the
        // registration screens.
        getHoldingActivity().finish();
    }
}
