/*
 * Drives the registration step where a phone number is entered. Tapping the code label validates
 * the number through one presenter. On success it starts a one-second countdown, makes a 32-digit
 * id and asks a second presenter to send a verification code tied to that id. The next button
 * checks both fields, then sends the id and the typed code to a third presenter, and a match opens
 * the password step with the validated number. The countdown runs on a Timer thread that posts
 * each tick to a Handler, which updates the label and re-enables it at the end.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.graphics.Color;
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
import com.dralenex.test.presentation.presenters.ValidateMobilePresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.CheckVerificationCodeForRegistView;
import com.dralenex.test.presentation.view.SendSms4VerificationCodeRegistView;
import com.dralenex.test.presentation.view.ValidateMobileView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册时输入手机号
 */
public class FragmentAnoteRegistphone extends BaseLoadDataFragment implements ValidateMobileView, SendSms4VerificationCodeRegistView, CheckVerificationCodeForRegistView {
    private EditText edt_phone;
    private TextView tv_authcode;
    private EditText edt_authcode;
    private TextView btn_next;
    private ValidateMobilePresenter mValidateMobilePresenter;
    private boolean isValidate;
    /**
     * These hold the number and the id of the last code request, set in validateMobile and
     * validateMobileSuccess. The code check and the password step reuse them even if the phone
     * field is edited afterward.
     */
    String mobile;
    String uuid;
    private SendSms4VerificationCodeRegistPresenter sendPresenter;
    private CheckVerificationCodeForRegistPresenter checkPresenter;

    public static FragmentAnoteRegistphone newInstance() {
        FragmentAnoteRegistphone fragmentAnoteRegistphone = new FragmentAnoteRegistphone();
        return fragmentAnoteRegistphone;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("注册");
        setBackEvent();
        sendPresenter = new SendSms4VerificationCodeRegistPresenter(this);
        checkPresenter = new CheckVerificationCodeForRegistPresenter(this);
        edt_phone = (EditText) rootView.findViewById(R.id.edt_phone);
        loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);
        btn_next = (TextView) rootView.findViewById(R.id.btn_next);
        tv_authcode = (TextView) rootView.findViewById(R.id.tv_authcode);
        edt_authcode = (EditText) rootView.findViewById(R.id.edt_authcode);
        tv_authcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                validateMobile();//验证手机号是否有效
                // The label is disabled at once so the number can't be validated twice while a
                // request is pending. validateMobileFailure turns it back on; on success it stays
                // off until the countdown ends.
                tv_authcode.setClickable(false);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mValidateMobilePresenter = new ValidateMobilePresenter(this);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到输入密码页面
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (!isEmpty()) {
                    //判断验证码是否有效
                    String authcode = edt_authcode.getText().toString();
                    // uuid is null until a code has been requested, and it is sent as it stands
                    // together with the typed code.
                    checkPresenter.checkVerificationCodeForRegist(uuid, authcode);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    //生成UUID
    String uuid() {
        // Builds 32 decimal digits, each from SecureRandom.nextInt(10), so the result is always 32
        // characters of 0-9 rather than an RFC 4122 UUID.
        StringBuffer sb = new StringBuffer();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            int number = random.nextInt(10);
            sb.append(number);
        }
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anote_regist_phone;
    }

    void validateMobile() {
        // Stores the raw, untrimmed field text before validation, so the number checked is the
        // same one later used for sending and for the password step.
        mobile = edt_phone.getText().toString();
        mValidateMobilePresenter.validateMobile(mobile);
    }

    boolean isEmpty() {
        // Returns true and shows a toast for the first empty field, checking the phone before the
        // code. Text made only of spaces counts as empty.
        if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入手机号码");
            return true;
        }
        if (TextUtils.isEmpty(edt_authcode.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入验证码");
            return true;
        }
        return false;
    }

    @Override
    public void validateMobileSuccess() {//有效手机号
        isValidate = true;
        // The first tick fires after one second and then every second after that. A new id
        // replaces any earlier one, so the next-step check uses the id of the latest request.
        myTimer.schedule(myTimerTask, 1000, 1000);
        tv_authcode.setClickable(false);
        uuid = uuid();
        sendPresenter.sendSms4VerificationCodeRegist(uuid, mobile);//发送验证码

    }

    @Override
    public void validateMobileFailure(String errors, String msg) {//无效手机号
        tv_authcode.setClickable(true);
        isValidate = false;
        Log.e("验证手机是否有效", errors + " " + msg);
        ToastUtil.showShortToast(getContext(), msg);
    }

    @Override
    public void sendSms4VerificationCodeRegistSuccess() {

    }

    @Override
    public void sendSms4VerificationCodeRegistFailure(String errors, String msg) {
        ToastUtil.showShortToast(getContext(), errors + " " + msg);
    }

    @Override
    public void checkVerificationCodeForRegistSuccess() {//输入的验证码有效，并跳转到输入密码页面
        FragmentAnoteRegistPwd fragmentAnoteRegistPwd = FragmentAnoteRegistPwd.newInstance(mobile);
        addFragment(fragmentAnoteRegistPwd);
    }

    @Override
    public void checkVerificationCodeForRegistFailure(String errors, String msg) {
        ToastUtil.showShortToast(getContext(), errors + " " + msg);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer and clearing queued messages keeps ticks from touching tv_authcode
        // after the fragment is destroyed.
        myTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Replaced together with myTimerTask when the countdown ends, because a cancelled
     * java.util.Timer cannot schedule again and a TimerTask cannot be scheduled twice.
     */
    MyTimer myTimer = new MyTimer();
    MyTimerTask myTimerTask = new MyTimerTask();
    public class MyTimer extends Timer {

    }

    public class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's own thread, so it only posts message 1 and leaves view updates
            // to handler.
            Log.e("读秒", interval + "秒后重发");
            handler.sendEmptyMessage(1);

        }
    }

    int interval = 60;
    /**
     * Each message shows the current interval, then decrements it. With interval 60, the first
     * tick shows 60 and leaves 59. The tick that shows 1 sees interval - 1 == 0, so it cancels the
     * timer, restores the retry text, blue colour and clickability, and resets interval to 60,
     * about 60 seconds after the start.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_authcode.setTextColor(Color.BLACK);
            tv_authcode.setText(interval + "秒后重发");
            if (interval - 1 == 0) {
                myTimer.cancel();
                tv_authcode.setText("重新获取验证码");
                interval = 60;
                tv_authcode.setClickable(true);
                tv_authcode.setTextColor(Color.rgb(45, 156, 244));
                myTimer = new MyTimer();
                myTimerTask = new MyTimerTask();

            } else {
                interval--;
            }

        }
    };
}
