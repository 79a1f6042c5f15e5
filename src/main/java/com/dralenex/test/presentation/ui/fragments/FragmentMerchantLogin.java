/*
 * Collects a student account, password and school code, and checks that each is filled in before
 * sending them to a MerchantLoginPresenter together with the passport id held by UserInfoUtil. The
 * presenter reports back through the MerchantLoginView methods: it can show or hide the progress
 * dialog, report an error message, or deliver the logged-in StudentInMerchant. On success the
 * result is saved through UserInfoUtil, this screen is popped and FragmentMerchantClass is added
 * in its place. The presenter is created at the end of initView, so it is assigned before the user
 * can press the login button.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.presentation.presenters.MerchantLoginPresenter;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MerchantLoginView;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FragmentMerchantLogin  extends BaseFragment implements MerchantLoginView {
    private static final String MERCHART_ID = "merchant_id";
    private TextView tvMerchantName;
    private EditText etAccount;
    private EditText etPassword;
    private EditText etTag;
    MerchantLoginPresenter presenter;
    private Button btnLogin;
    private String tag;
    boolean hasInputUserName;//用户是否已经输入用户
    boolean hasInputInPwd;//用户是否已经输入密码
    public static FragmentMerchantLogin newInstance() {
        FragmentMerchantLogin fragment = new FragmentMerchantLogin();
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_login;
    }

    @Override
    public void startProgressDialog() {
        showProgressDialog("提交中，请稍后.....");
    }

    @Override
    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void commitError(String errors, String msg) {
        // Only the message text reaches the user. The errors argument is ignored, and an empty
        // message shows nothing at all.
        if(!StringUtils.isEmpty(msg)){
            ToastUtil.showLongToast(getContext(), msg);
        }
    }

    @Override
    public void loginSuccess(StudentInMerchant studentInMerchant) {
        // A null result does nothing, so the user stays on the login form with no feedback.
        if(studentInMerchant != null) {
            UserInfoUtil.instance().saveStudentInMerchant(studentInMerchant);
            ToastUtil.showLongToast(getContext(), "登陆成功");
            // The login screen is popped off the back stack before the class screen is added, so
            // pressing back from the class screen does not return to this form.
            getActivity().getSupportFragmentManager().popBackStack();
            addFragment(FragmentMerchantClass.newInstance());
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        getArguments();

        initHeadView(R.id.action_bar_header);
        setActionTitle("身份认证");
        setBackEvent();
        etAccount = (EditText)view.findViewById(R.id.edtTxt_account);
        etPassword = (EditText)view.findViewById(R.id.edtTxt_pwd);
        etTag = (EditText)view.findViewById(R.id.edtTxt_tag);
        tvMerchantName = (TextView)view.findViewById(R.id.tv_merchant_name);
        btnLogin = (Button)view.findViewById(R.id.btn_login_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The fields are checked in order: account, then password, then school code. The
                // first empty one shows its toast and stops the click. Each early return calls
                // onClickEventExit so that it matches the onClickEventEnter above.
                if(etAccount.getText() == null || StringUtils.isEmpty(etAccount.getText().toString())){
                    ToastUtil.showLongToast(getContext(), "请输入学员账号");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(etPassword.getText() == null || StringUtils.isEmpty(etPassword.getText().toString())){
                    ToastUtil.showLongToast(getContext(), "请输入密码");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(etTag.getText() == null || StringUtils.isEmpty(etTag.getText().toString())){
                    ToastUtil.showLongToast(getContext(), "请输入学校代号");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                String account = getUserName();
                String pwd = getPassword();
                String tag = getMerchartTag();
                // The arguments go in this order: school code, stored passport id, account, then
                // password. The values are the raw field text and are not trimmed.
                presenter.login(tag, UserInfoUtil.instance().getStudentPassportId(), account, pwd);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The listener only uses presenter when it is clicked, so assigning it after the listener
        // is set up still works.
        presenter = new MerchantLoginPresenter(this);
    }

    /**
     * 获取用户名
     */
    private String getUserName(){
        return etAccount.getText().toString();
    }

    /**
     * 获取学校代号
     */
    private String getMerchartTag(){
        return etTag.getText().toString();
    }

    /**
     * 获取密码
     */
    private String getPassword(){
        return etPassword.getText().toString();
    }
}
