/*
 * Login form with account and password fields and a login button whose look reflects whether both
 * fields have text. Each field's watcher updates its own flag and then recomputes the button style
 * from both flags. Because the two flags start false, the button keeps its layout-defined look
 * until the first edit. Callers attach the click action and read the raw field text through the
 * public methods.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dralenex.test.R;

public class LoginServerView extends RelativeLayout {

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    EditText edtTxt_account, edtTxt_pwd;
    Button btn_login_login;

    /**
     * Each flag is written only by its own field's watcher but read by both, so either field's
     * edit restyles the button from the latest state of both.
     */
    boolean hasInputInPwd, hasInputUserName;

    public LoginServerView(Context context) {
        this(context, null);
    }

    public LoginServerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_login, this, true);
        initView();
    }

    /**
     * Runs after the layout is inflated in init(), since findViewById needs the children to exist.
     */
    public void initView() {
        edtTxt_account = (EditText) findViewById(R.id.edtTxt_account);
        edtTxt_pwd = (EditText) findViewById(R.id.edtTxt_pwd);
        btn_login_login = (Button) findViewById(R.id.btn_login_login);

        edtTxt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Measured after the edit is applied, so deleting the last character sets the flag
                // false and reverts the button.
                hasInputInPwd = editable.length() > 0;

                boolean hasInputAll = hasInputInPwd && hasInputUserName;
                // setBackgroundResource accepts either a color resource or a drawable resource, so
                // the two branches can use different resource types.
                int bgRes = hasInputAll ? R.color.color_3392e1 : R.drawable.bg_loginbtn_default;
                int textRes = hasInputAll ? R.color.drawpresscolor : R.color.drawdefaultcolor;
                btn_login_login.setBackgroundResource(bgRes);
                btn_login_login.setTextColor(getResources().getColor(textRes));
            }
        });

        edtTxt_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same logic as the password watcher, with this field's flag updated first.
                hasInputUserName = editable.length() > 0;
                boolean hasInputAll = hasInputInPwd && hasInputUserName;
                int bgRes = hasInputAll ? R.color.color_3392e1 : R.drawable.bg_loginbtn_default;
                int textRes = hasInputAll ? R.color.drawpresscolor : R.color.drawdefaultcolor;
                btn_login_login.setBackgroundResource(bgRes);
                btn_login_login.setTextColor(getResources().getColor(textRes));
            }
        });
    }

    /**
     * The listener is attached whether or not both fields are filled; the styling does not disable
     * the button.
     */
    public void addOnClickListenerToLoginBtn(View.OnClickListener onClickListener) {
        btn_login_login.setOnClickListener(onClickListener);
    }

    /**
     * Returns the text exactly as typed, with no trimming or empty check.
     */
    public String getUserName() {
        return edtTxt_account.getText().toString();
    }

    public String getPassword() {
        return edtTxt_pwd.getText().toString();
    }
}
