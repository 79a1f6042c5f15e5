/*
 * Activity that hosts FragmentMailingAddress, created with an empty argument, in the activity_main
 * layout. It reports its lifecycle events to the NBS monitors by class name.
 */
package com.dralenex.test.presentation.ui.activities;

import android.os.Bundle;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentMailingAddress;
import com.dralenex.test.utils.DBCopyUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AcitvityMailAddress extends AppActivity implements TraceFieldInterface {

    @Override
    protected BaseFragment getFirstFragment() {
        // The region.db asset is copied before the fragment is created. AppActivity asks for a
        // first fragment only when none is attached, so a restored activity skips this copy.
        DBCopyUtil.copyDataBaseFromAssets(SampleApplicationLike.getInstance().getApplication(), "region.db");
        return FragmentMailingAddress.newInstance("");


    }


    @Override
    protected void init() {

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The event is reported before super.onPostCreate. onPostResume, onStart and onStop below
        // likewise report before delegating.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
