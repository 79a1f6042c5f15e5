/*
 * Starts the merchant binding flow with FragmentAllMerchant for the current student; no other
 * setup is done here.
 */
package com.dralenex.test.presentation.ui.activities;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentAllMerchant;
import com.dralenex.test.presentation.util.UserInfoUtil;

/**
 * 添加课程(绑定机构)：选择辅导班 -> 身份认证 -> 课程确认。
 * extra "bind" 为已绑定的机构id，这些机构不再列出
 */
public class ActivityBindMerchant extends AppActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        // The student id is read when the fragment is created; without a "bind" extra the list
        // passed is null.
        return FragmentAllMerchant.newInstance(UserInfoUtil.instance().getStudentId(), getIntent().getStringArrayListExtra("bind"));
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_anote;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }
}
