package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.baidu.location.d.j;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;

public class FragmentChangeDeatilPersonalInfo extends BaseLoadDataFragment{
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        // The layout id comes from j.R. initView binds no views.
        return j.R;
    }
}
