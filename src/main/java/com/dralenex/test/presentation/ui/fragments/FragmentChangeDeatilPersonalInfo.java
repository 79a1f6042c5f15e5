/*
 * Supplies the personal-setting layout id to the base fragment and binds nothing in initView, so
 * no listeners or data are attached to that layout.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;

public class FragmentChangeDeatilPersonalInfo extends BaseLoadDataFragment{
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        // The detailed personal-info layout. initView binds no views.
        return R.layout.fragment_personal_setting;
    }
}
