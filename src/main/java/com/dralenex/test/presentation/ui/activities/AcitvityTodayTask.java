/*
 * Activity that hosts FragmentTodayTask in the activity_todaytask layout with no extra setup. It
 * relies on AppActivity for fragment and header handling and reports nothing to the NBS monitors.
 */
package com.dralenex.test.presentation.ui.activities;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentTodayTask;

public class AcitvityTodayTask extends AppActivity {


    @Override
    protected BaseFragment getFirstFragment() {
        return FragmentTodayTask.newInstance();
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_todaytask;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }
}
