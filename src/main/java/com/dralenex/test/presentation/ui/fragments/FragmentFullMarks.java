/*
 * A fragment that only inflates fragment_fullmarks. newInstance attaches an empty arguments
 * bundle, and initView binds no views and sets no listeners.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;

public class FragmentFullMarks extends BaseLoadDataFragment {



    public static FragmentFullMarks newInstance( ) {
        FragmentFullMarks fragmentFullMarks = new FragmentFullMarks();
        Bundle bundle = new Bundle();
        fragmentFullMarks.setArguments(bundle);
        return fragmentFullMarks;
    }



    /**
     * Nothing is bound, so the layout is shown exactly as inflated.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullmarks;
    }

}
