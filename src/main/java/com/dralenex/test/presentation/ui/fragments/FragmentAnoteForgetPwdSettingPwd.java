/*
 * Resets a forgotten password for the phone number passed in through the arguments, in three
 * presenter round trips: send an SMS code, check the code, then change the password. Clicking the
 * code link makes a new random id, sends it with the phone number, and starts a once-per-second
 * timer. The timer's background task posts to a Handler that counts `interval` down from 60 and
 * then re-enables the link. The Next button checks the code only after the local field checks
 * pass, and the check's success callback sends the password change. When the change succeeds, the
 * countdown stops, the fragment is removed and the host callback fires.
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
import com.dralenex.test.presentation.presenters.CheckVerificationCodeForRetrievePasswordPresenter;
import com.dralenex.test.presentation.presenters.ModifyStudentPassportPasswordForRetrievePresenter;
import com.dralenex.test.presentation.presenters.SendSms4VerificationRetrievePasswordPresenter;
import com.dralenex.test.presentation.presenters.ValidateMobilePresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.CheckVerificationCodeForRetrievePasswordView;
import com.dralenex.test.presentation.view.ModifyStudentPassportPasswordForRetrieveView;
import com.dralenex.test.presentation.view.SendSms4VerificationRetrievePasswordView;
import com.dralenex.test.presentation.view.ValidateMobileView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */
public class FragmentAnoteForgetPwdSettingPwd extends BaseLoadDataFragment implements ValidateMobileView, SendSms4VerificationRetrievePasswordView,
        CheckVerificationCodeForRetrievePasswordView, ModifyStudentPassportPasswordForRetrieveView {
    /**
     * Each presenter gets this fragment as its view, so its results come back through the matching
     * success and failure methods below.
     */
    private SendSms4VerificationRetrievePasswordPresenter sendPresenter;
    private CheckVerificationCodeForRetrievePasswordPresenter checkPresenter;
    private ModifyStudentPassportPasswordForRetrievePresenter mModifyStudentPassportPasswordForRetrievePresenter;


    private TextView btn_next;
    private EditText edt_phone;
    private TextView tv_phone;
    private TextView tv_authcode;
    private EditText edt_authcode;
    private EditText edt_password_again;
    private EditText edt_password;
    private ValidateMobilePresenter mValidateMobilePresenter;

    String mobile;
    private boolean isValidate;
    private String phone;


    /**
     * The number is stored under the key "phone" and read back with that same key in initView.
     */
    public static FragmentAnoteForgetPwdSettingPwd newInstance(String phone) {
        FragmentAnoteForgetPwdSettingPwd fragmentAnoteForgetPwdSettingPwd = new FragmentAnoteForgetPwdSettingPwd();

        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);

        fragmentAnoteForgetPwdSettingPwd.setArguments(bundle);
        return fragmentAnoteForgetPwdSettingPwd;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("忘记密码");
        setBackEvent();

        // This argument, not the editable phone field, is what tv_phone shows and what goes into
        // the SMS request and the password change.
        phone = getArguments().getString("phone");


        sendPresenter = new SendSms4VerificationRetrievePasswordPresenter(this);
        checkPresenter = new CheckVerificationCodeForRetrievePasswordPresenter(this);
        mModifyStudentPassportPasswordForRetrievePresenter = new ModifyStudentPassportPasswordForRetrievePresenter(this);


        edt_phone = (EditText) view.findViewById(R.id.edt_phone);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);

        btn_next = (TextView) view.findViewById(R.id.btn_next);
        tv_authcode = (TextView) view.findViewById(R.id.tv_authcode);
        edt_authcode = (EditText) view.findViewById(R.id.edt_authcode);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        edt_password = (EditText) view.findViewById(R.id.edt_password);
        edt_password_again = (EditText) view.findViewById(R.id.edt_password_again);
        tv_phone.setText(phone);

        tv_authcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The first tick comes after 1000 ms and then one every 1000 ms; each tick lets
                // the handler redraw the countdown.
                myTimer.schedule(myTimerTask, 1000, 1000);
                // The link stays disabled until the handler's countdown reaches zero or mobile
                // validation fails, so a scheduled task is not scheduled a second time.
                tv_authcode.setClickable(false);
                // Each send gets a new id, and the code check on Next sends this latest id,
                // pairing the check with the most recent SMS.
                uuid = uuid();
                sendPresenter.sendSms4VerificationRetrievePassword(uuid, phone);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mValidateMobilePresenter = new ValidateMobilePresenter(this);


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // isEmpty returns true when any check fails, so the server check runs only when
                // every field passes.
                if (!isEmpty()) {
                    String authcode = edt_authcode.getText().toString();
                    // If the code link has not been clicked yet, uuid is still null when it is
                    // passed here.
                    checkPresenter.checkVerificationCodeForRetrievePassword(uuid, authcode);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    String uuid;

    /**
     * 生成32位数字的随机标识
     */
    String uuid() {
        SecureRandom secureRandom = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 32; i++) {
            int random = secureRandom.nextInt(10);
            sb.append(random);
        }

        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anote_forget_pwd_setting;
    }


    /**
     * 验证手机是否可用
     */
    void validateMobile() {
        mobile = edt_phone.getText().toString();
        mValidateMobilePresenter.validateMobile(mobile);
    }

    /**
     * 校验多种状态
     */
    boolean isEmpty() {
        boolean flag = true;
        if (TextUtils.isEmpty(edt_authcode.getText().toString().trim())) {
            ToastUtil.showShortToast(getContext(), "请输入验证码");
        } else if (TextUtils.isEmpty(edt_password.getText().toString().trim())) {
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

    public class MyTimer extends Timer {
    }


    /**
     * Runs on the Timer's own background thread, so it does not touch views and only sends a
     * message to the handler.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Log.e("读秒", interval + "秒后重发");
            // The message code 1 is not read by handleMessage; every message counts as one tick.
            handler.sendEmptyMessage(1);
        }
    }

    MyTimer myTimer = new MyTimer();

    MyTimerTask myTimerTask = new MyTimerTask();

    /**
     * Seconds left before resend; only the handler changes it, reducing it by one per tick and
     * setting it back to 60 at zero.
     */
    int interval = 60;


    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * fragment, and the view updates run there rather than on the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_authcode.setTextColor(Color.BLACK);
            tv_authcode.setText(interval + "秒后重发");
            // Trace: the first tick shows 60 and leaves 59, and so on; the 61st tick shows 0, then
            // lands here and puts the retry text in place of it.
            if (interval == 0) {
                //倒计时结束, 取消定时器并恢复按钮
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


    @Override
    public void validateMobileSuccess() {

    }

    @Override
    public void validateMobileFailure(String errors, String msg) {
        // Re-enables the code link so the user can try again after the failure toast.
        tv_authcode.setClickable(true);
        isValidate = false;
        Log.e("验证手机是否有效", errors + " " + msg);
        ToastUtil.showShortToast(getContext(), msg);
    }

    @Override
    public void checkVerificationCodeForRetrievePasswordSuccess() {
        // The passwords are read again when the callback arrives, so any edits made after Next was
        // tapped are what gets sent.
        String newpwd = edt_password.getText().toString();
        String newpwdagain = edt_password_again.getText().toString();
        mModifyStudentPassportPasswordForRetrievePresenter.modifyPassword(phone, newpwd, newpwdagain);
    }

    @Override
    public void checkVerificationCodeForRetrievePasswordFailure(String errors, String msg) {
        ToastUtil.showShortToast(getContext(), errors + " " + msg);

    }

    @Override
    public void sendSms4VerificationRetrievePasswordSuccess() {

    }

    @Override
    public void sendSms4VerificationRetrievePasswordFailure(String errors, String msg) {
        ToastUtil.showShortToast(getContext(), errors + " " + msg);

    }

    @Override
    public void modifyStudentPassportPasswordForRetrieveSuccess() {
        // Stops the countdown before the fragment goes away, so no later tick updates its views.
        myTimer.cancel();
        removeFragment();
        mMyCallBack.callBack();
        ToastUtil.showLongToast(getHoldingActivity(), "修改密码成功");
    }

    @Override
    public void modifyStudentPassportPasswordForRetrieveFailure(String errors, String msg) {
        ToastUtil.showLongToast(getContext(), errors + " " + msg);

    }

    /**
     * Assigned by whoever opens this fragment; it is invoked only after the password change
     * succeeds.
     */
    public FragmentAnoteForgetPwd.MyCallBack mMyCallBack;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling ends the timer thread; the fields are then cleared because this instance will
        // not restart the countdown.
        myTimer.cancel();
        myTimer = null;
        myTimerTask = null;
    }
}
