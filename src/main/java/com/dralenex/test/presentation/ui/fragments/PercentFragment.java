/*
 * A fragment that only inflates fragment_percent. initView does nothing, so the layout stays
 * static.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;

public class PercentFragment extends BaseLoadDataFragment {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_percent;
    }


}
