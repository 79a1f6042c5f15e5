/*
 * Forgot-password entry screen: the Next button checks that a phone number was typed, then asks
 * ValidateMobileIsRegistPresenter about it. On success it pushes the password-setting screen for
 * that number, along with a callback that removes this screen. Failures show the presenter's error
 * text in a toast. The class also answers the SMS-send and code-check callbacks; a successful code
 * check pushes the register-password screen with the mobile field. It also holds a 60-second
 * resend countdown, in which MyTimerTask posts to the handler, and onDestroy cancels the timer.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.presenters.CheckVerificationCodeForRegistPresenter;
import com.dralenex.test.presentation.presenters.SendSms4VerificationCodeRegistPresenter;
import com.dralenex.test.presentation.presenters.ValidateMobileIsRegistPresenter;
import com.dralenex.test.presentation.presenters.ValidateMobilePresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.CheckVerificationCodeForRegistView;
import com.dralenex.test.presentation.view.SendSms4VerificationCodeRegistView;
import com.dralenex.test.presentation.view.ValidateMobileIsRegistView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码时，输入手机号码的界面(校验手机号码后前往设置密码)
 */
public class FragmentAnoteForgetPwd extends BaseLoadDataFragment implements SendSms4VerificationCodeRegistView, CheckVerificationCodeForRegistView ,ValidateMobileIsRegistView {

    private EditText edt_phone;
    private TextView tv_authcode;
    private TextView btn_next;
    private EditText edt_authcode;
    private SendSms4VerificationCodeRegistPresenter sendPresenter;
    private CheckVerificationCodeForRegistPresenter checkPresenter;
    /**
     * mobile is set by validateMobile() and read when the code check succeeds.
     */
    String uuid;
    String mobile;

    private ValidateMobileIsRegistPresenter mValidateMobileIsRegistPresenter;

    public static FragmentAnoteForgetPwd newInstance() {
        FragmentAnoteForgetPwd fragment = new FragmentAnoteForgetPwd();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("忘记密码");
        setBackEvent();
        sendPresenter = new SendSms4VerificationCodeRegistPresenter(this);
        checkPresenter = new CheckVerificationCodeForRegistPresenter(this);
        mValidateMobileIsRegistPresenter = new ValidateMobileIsRegistPresenter(this);
        edt_phone = (EditText) view.findViewById(R.id.edt_phone);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        btn_next = (TextView) view.findViewById(R.id.btn_next);
        tv_authcode = (TextView) view.findViewById(R.id.tv_authcode);
        edt_authcode = (EditText) view.findViewById(R.id.edt_authcode);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // isEmpty shows its own toast, so an empty field just stops here.
                if(!isEmpty()){
                    String phone = edt_phone.getText().toString();
                    mValidateMobileIsRegistPresenter.validateMobile(phone);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Builds 32 decimal digits, each (int)(Math.random() * 10) in 0..9, so the string holds only
     * digit characters.
     */
    String uuid() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 32; i++) {
            int random = (int) (Math.random() * 10);
            stringBuffer.append(random);
        }

        return stringBuffer.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anote_forget_pwd;
    }

    /**
     * 校验手机号码是否存在
     * */
    private ValidateMobilePresenter mValidateMobilePresenter;
    void validateMobile() {
        // Stores the number in mobile, which checkVerificationCodeForRegistSuccess passes on.
        mobile = edt_phone.getText().toString();
        mValidateMobilePresenter.validateMobile(mobile);
    }

    /**
     * 倒计时
     */
    MyTimer myTimer = new MyTimer();
    /**
     * A single task instance whose run posts a message to the handler each time the timer fires.
     */
    MyTimerTask myTimerTask = new MyTimerTask();
    /**
     * Seconds left before a resend is allowed; the handler counts it down and sets it back to 60.
     */
    int interval = 60;
    /**
     * Created without a Looper, so it handles messages on the thread that builds the fragment; the
     * timer thread goes through it to touch the label.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message first shows the current count, then decrements, so the label reads 60,
            // 59, … 1. The message at 0 is at once replaced by the retry text, stops the timer,
            // resets the count to 60 and makes the label clickable again.
            tv_authcode.setText(interval + "秒后重发");
            if (interval == 0) {
                myTimer.cancel();
                tv_authcode.setText("重新获取验证码");
                interval = 60;
                tv_authcode.setClickable(true);
            } else {
                interval--;
            }
        }
    };

    /**
     * Trims first, so a field of only spaces counts as empty.
     */
    boolean isEmpty() {
        boolean isEmpty = false;
        if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入手机号码");
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public void sendSms4VerificationCodeRegistSuccess() {
    }

    @Override
    public void sendSms4VerificationCodeRegistFailure(String errors, String msg) {
        // The error code and message are joined with one space.
        ToastUtil.showShortToast(getContext(), errors + " " + msg);
    }

    @Override
    public void checkVerificationCodeForRegistSuccess() {
        // Uses the mobile field, not the current text box, so the number passed is the one
        // captured by validateMobile().
        FragmentAnoteRegistPwd fragment = FragmentAnoteRegistPwd.newInstance(mobile);
        addFragment(fragment);
    }

    @Override
    public void checkVerificationCodeForRegistFailure(String errors, String msg) {
        ToastUtil.showShortToast(getContext(), errors + " " + msg);
    }

    @Override
    public void validateMobileIsRegistSuccess() {
        // The callback handed to the next screen removes this fragment when that screen invokes
        // it.
        mMyCallBack = new MyCallBack() {
            @Override
            public void callBack() {
                removeFragment();
            }
        };
        // The number is read again from the box at this point.
        String phone = edt_phone.getText().toString();
        FragmentAnoteForgetPwdSettingPwd fragmentAnoteForgetPwdSettingPwd = FragmentAnoteForgetPwdSettingPwd.newInstance(phone);
        fragmentAnoteForgetPwdSettingPwd.mMyCallBack = mMyCallBack;
        addFragment(fragmentAnoteForgetPwdSettingPwd);

    }

    @Override
    public void validateMobileIsRegistFailure(String errors, String msg) {
        ToastUtil.showLongToast(getContext(), errors + " " + msg);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer before super.onDestroy stops the task from posting to the handler
        // once the views are gone.
        myTimer.cancel();
        super.onDestroy();
    }

    public class MyTimer extends Timer {
    }

    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer's own thread, so it only logs and sends message 1; the handler
            // does not look at the message code.
            Log.e("读秒", "" + interval + "秒后重发");
            handler.sendEmptyMessage(1);
        }
    }
    private MyCallBack mMyCallBack;
    /**
     * One-method hook that is set on the password-setting screen, so that screen can act back on
     * this one.
     */
    public interface MyCallBack{
        void callBack();
    }
}
