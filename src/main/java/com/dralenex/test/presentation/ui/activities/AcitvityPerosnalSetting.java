/*
 * Activity that hosts FragmentPersonalSetting in the activity_personalsetting layout and can
 * divert the back key to registered listeners. When isCloseBack is set, onKeyDown consumes the
 * back key and calls each KeyDownCallBack in mKeyDownCallBackList in insertion order instead of
 * the default handling. Lifecycle events are also reported to the NBS monitors.
 */
package com.dralenex.test.presentation.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentPersonalSetting;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AcitvityPerosnalSetting extends AppActivity implements TraceFieldInterface {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_personalsetting;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return FragmentPersonalSetting.newInstance();
    }

    @Override
    protected void init() {

    }

    /**
     * The flag is false by default, so the back key behaves normally until setCloseBack(true) is
     * called.
     */
    private boolean isCloseBack = false;

    public boolean isCloseBack() {
        return isCloseBack;
    }

    public void setCloseBack(boolean closeBack) {
        isCloseBack = closeBack;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCloseBack) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                excuteKeydownCallBack(keyCode, event);
                // Returning true marks the event as handled, so super.onKeyDown never sees it, and
                // with an empty callback list the back key then does nothing. Other keys, and back
                // while the flag is false, go to the superclass.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * This list is public and mutable, and callers register by adding to it directly. No method
     * here removes entries, so a listener stays until a caller takes it out.
     */
    public List<KeyDownCallBack> mKeyDownCallBackList =
            new ArrayList<>();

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
