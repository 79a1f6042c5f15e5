/*
 * Activity that hosts FragmentTeachingDetail, built from intent extras, in the
 * activity_teaching_detail layout, and can divert the back key to registered listeners. When
 * isCloseBack is set, onKeyDown consumes the back key and calls every KeyDownCallBack in
 * mKeyDownCallBackList in order. Lifecycle events go to the NBS monitors.
 */
package com.dralenex.test.presentation.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentTeachingDetail;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ActivityTeachingDetail extends AppActivity implements TraceFieldInterface {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_teaching_detail;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // getSerializableExtra returns null when the "teachingTextBook" extra is absent, and that
        // null is passed on to the fragment. "type" defaults to 1 when the caller omits it.
        TeachingTextBook teachingTextBook = (TeachingTextBook) getIntent().getSerializableExtra("teachingTextBook");
        int type = getIntent().getIntExtra("type", 1);
        return FragmentTeachingDetail.newInstance(teachingTextBook, type);
    }

    @Override
    protected void init() {

    }

    private boolean isCloseBack = false;

    public boolean isCloseBack() {
        return isCloseBack;
    }

    public void setCloseBack(boolean closeBack) {
        isCloseBack = closeBack;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the flag set and keyCode KEYCODE_BACK, the callbacks run and the event is then
        // consumed. Any other key, or back with the flag cleared, falls through to
        // super.onKeyDown.
        if (isCloseBack) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                excuteKeydownCallBack(keyCode, event);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callers register by adding to this public list directly. With no entries, a consumed back
     * press has no effect at all.
     */
    public List<KeyDownCallBack> mKeyDownCallBackList =
            new ArrayList<KeyDownCallBack>();

    public void excuteKeydownCallBack(int keyCode, KeyEvent event) {
        for (KeyDownCallBack keyDownCallBack : mKeyDownCallBackList) {
            keyDownCallBack.onKeyDown(keyCode, event);

        }

    }


    public interface KeyDownCallBack {
        public void onKeyDown(int keyCode, KeyEvent event);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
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
