/*
 * Hosts FragmentSchoolSetting and uses the static FragmentPersonalSetting.schoolName as shared
 * state. init records its value, and finish compares the current value with that record. A
 * changed, non-empty name is sent through ModifySchoolNamePresenter, and the real close waits for
 * the success or failure callback. On failure the recorded name is put back, so the personal
 * settings page does not show a school that was not saved.
 */
package com.dralenex.test.presentation.ui.activities;

import android.text.TextUtils;

import com.dralenex.test.R;
import com.dralenex.test.presentation.presenters.ModifySchoolNamePresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentPersonalSetting;
import com.dralenex.test.presentation.ui.fragments.FragmentSchoolSetting;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ModifySchoolNameView;

/**
 * 选择学校: 显示 FragmentSchoolSetting; 离开时把输入的学校名(FragmentPersonalSetting.schoolName)
 * 保存到服务器, 保存完再关闭, 个人设置页回来时读到的就是新学校
 */
public class FragmentSchoolSettingActivity extends AppActivity implements ModifySchoolNameView {

    private ModifySchoolNamePresenter mModifySchoolNamePresenter;
    /**
     * Taken in init, before the fragment has had a chance to change schoolName.
     */
    private String mSchoolNameAtStart;
    /**
     * Set when a save starts. A second finish while the request is pending skips the save and
     * closes at once, without sending again.
     */
    private boolean isSaving = false;

    @Override
    protected BaseFragment getFirstFragment() {
        return FragmentSchoolSetting.newInstance();
    }

    @Override
    protected void init() {
        mModifySchoolNamePresenter = new ModifySchoolNamePresenter(this);
        mSchoolNameAtStart = FragmentPersonalSetting.schoolName;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_anote;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    /**
     * 返回键和标题栏的返回都走到这里。学校名改过就先保存; 区县编码不随学校名发送, 总是空的
     */
    @Override
    public void finish() {
        String schoolName = FragmentPersonalSetting.schoolName;
        // Example: starting from "A", a current "B" is saved first, while "A" or an empty name
        // closes immediately.
        if (!isSaving && !TextUtils.isEmpty(schoolName) && !schoolName.equals(mSchoolNameAtStart)) {
            isSaving = true;
            mModifySchoolNamePresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId(), schoolName, "");
            return;
        }
        super.finish();
    }

    @Override
    public void modifySchoolNameSuccess() {
        // super.finish bypasses the override, so closing here does not start another save.
        super.finish();
    }

    @Override
    public void modifySchoolNameFailure(String errorCode, String errorMessage) {
        isSaving = false;
        ToastUtil.showShortToast(this, errorMessage);
        FragmentPersonalSetting.schoolName = mSchoolNameAtStart;
        // The screen closes even when saving fails; only the shared name is rolled back.
        super.finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
    }

    @Override
    public void showNodata() {
    }
}
