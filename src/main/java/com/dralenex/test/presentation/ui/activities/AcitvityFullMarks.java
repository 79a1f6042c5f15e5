/*
 * Activity that hosts FragmentFullMarksKnowledgeList in the activity_fullmarks layout and reports
 * its lifecycle events to the NBS monitors. Before returning the fragment it reads several
 * user-info values, and it shows a long toast when no student id is stored.
 */
package com.dralenex.test.presentation.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentFullMarksKnowledgeList;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AcitvityFullMarks extends AppActivity implements TraceFieldInterface {

    @Override
    protected BaseFragment getFirstFragment() {
        UserInfoUtil.instance().get("gradeName");
        String recordSubjectName = UserInfoUtil.instance().get("recordSubjectName");
        String recordGradeName = UserInfoUtil.instance().get("recordGradeName");
        if (TextUtils.isEmpty(recordSubjectName)) {
        }
        if (TextUtils.isEmpty(recordGradeName)) {
        }
        // The toast is only a notice: the fragment is returned whether or not a student id exists.
        // AppActivity calls this only when no fragments are attached, so a restored activity shows
        // no toast.
        if (TextUtils.isEmpty(UserInfoUtil.instance().getStudentId())) {
            ToastUtil.showLongToast(getApplicationContext(), "请添加完课程之后,才能使用刷题宝噢!");
        }
        return FragmentFullMarksKnowledgeList.newInstance();
    }


    @Override
    protected void init() {
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_fullmarks;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports the class name to the NBS trace engine or state monitor
        // before calling the superclass method.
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
