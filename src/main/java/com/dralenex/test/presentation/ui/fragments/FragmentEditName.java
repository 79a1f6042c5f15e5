/*
 * Edits the student's name: the clear button empties the field, back closes without saving, and
 * save validates the text before sending it. A name must be non-empty and made only of characters
 * from U+4E00 to U+9FA5. A passing name goes to the presenter's modifyPassword call with the
 * student passport id and the other five arguments empty. Success shows a toast and closes the
 * fragment; failure shows the returned message, or a default one when it is empty.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dralenex.test.R;
import com.dralenex.test.presentation.presenters.Modify2CpersonalInfoPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.Modify2CpersonalInfoView;

public class FragmentEditName extends BaseLoadDataFragment implements Modify2CpersonalInfoView {
    private LinearLayout imgBtn_back;
    private ImageButton ib_clear;
    private EditText edt_name;
    private LinearLayout tv_headview_right;
    // 修改个人信息
    private Modify2CpersonalInfoPresenter mModify2CpersonalInfoPresenter;

    public static FragmentEditName newInstance() {
        FragmentEditName fragmentEditName = new FragmentEditName();
        return fragmentEditName;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        imgBtn_back = (LinearLayout) view.findViewById(R.id.imgBtn_back);
        ib_clear = (ImageButton) view.findViewById(R.id.ib_clear);
        edt_name = (EditText) view.findViewById(R.id.edt_name);
        tv_headview_right = (LinearLayout) view.findViewById(R.id.tv_headview_right);
        mModify2CpersonalInfoPresenter = new Modify2CpersonalInfoPresenter(this);
        ib_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_name.setText("");
            }
        });
        tv_headview_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        imgBtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything; the typed text is discarded.
                removeFragment();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_name;
    }

    @Override
    public void modify2CpersonalInfoSuccess() {
        ToastUtil.showShortToast(getContext(), "姓名保存成功");
        removeFragment();
    }

    @Override
    public void modify2CpersonalInfoFailure(String errors, String msg) {
        // Falls back to the default failure text when msg is null or empty.
        ToastUtil.showShortToast(getContext(), TextUtils.isEmpty(msg) ? "姓名保存失败" : msg);
    }

    /**
     * Checks run in order and stop at the first failure, so an empty field gets the missing-name
     * message and never reaches the character check.
     */
    void save() {
        String name = edt_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(getContext(), "没有输入姓名，请重新填写");
            return;
        }
        // Example: a two-character Chinese name passes; adding a Latin letter or a space makes it
        // fail at that character.
        if (!FragmentEditName.isChinese(name)) {
            ToastUtil.showShortToast(getContext(), "姓名格式错误，请全部填写中文");
            return;
        }
        // Only the name is set; the remaining five arguments are passed as empty strings.
        mModify2CpersonalInfoPresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId(), name, "", "", "", "", "");
    }

    public static boolean isChinese(char c) {
        // 0x4E00 to 0x9FA5 is the basic CJK Unified Ideographs range; punctuation, digits and
        // extension-block ideographs all fall outside it and fail.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据Unicode编码范围判断
    }

    public static boolean isChinese(String str) {
        // Null is rejected, but an empty string has no characters to fail and returns true, which
        // is why save checks for emptiness first.
        if (str == null) return false;
        // toCharArray yields UTF-16 units, so a character outside the Basic Multilingual Plane
        // arrives as two surrogates and fails.
        for (char c : str.toCharArray()) {
            if (!isChinese(c)) {
                return false;
            }
        }
        return true;
    }
}
