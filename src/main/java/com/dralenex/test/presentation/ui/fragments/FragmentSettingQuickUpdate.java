package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;

/**
 * “提升学习力”界面
 */
public class FragmentSettingQuickUpdate extends BaseLoadDataFragment {

    public static FragmentSettingQuickUpdate newInstance() {
        FragmentSettingQuickUpdate fragmentSettingQuickUpdate = new FragmentSettingQuickUpdate();
        return fragmentSettingQuickUpdate;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only sets up the header and back button; this screen loads no data and has no listeners
        // of its own.
        initHeadView(R.id.action_bar_header);
        setActionTitle("提升学习力");
        setBackEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_quickupdate;
    }
}
