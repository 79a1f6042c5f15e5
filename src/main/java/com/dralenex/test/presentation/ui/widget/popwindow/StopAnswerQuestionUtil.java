/*
 * Builds a confirm-to-quit dialog on a SureCancelPopwindow and shows it centred over a root view
 * when asked. Both constructors give it the same title, text and button labels. The sure button
 * only closes the dialog. The cancel button closes it and then either finishes the activity or
 * hands control to a PopBtnCallback. Nothing is shown until showPopwindow is called after
 * construction.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.callBack.PopBtnCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class StopAnswerQuestionUtil {
    /**
     * Anchor for showPopwindow, assigned at the end of each constructor.
     */
    private View rootView;
    final SureCancelPopwindow popwindow;

    public StopAnswerQuestionUtil(Activity activity, View rootView) {
        popwindow = new SureCancelPopwindow(activity);
        popwindow.setTitleVisible(true);
        popwindow.setTitle(activity.getResources().getString(R.string.stop_question));
        popwindow.setPopwindowWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setContent("确定退出吗？\n退出后前面的努力就白费了喔~");
        popwindow.setCancelTxt("休息了");
        popwindow.setSureTxt("继续学习");
        // Sure only dismisses, so the user stays in the current activity.
        popwindow.setSureOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracing enter and exit calls bracket each handler body, so new work in a
                // handler belongs between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popwindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        popwindow.setCancelOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The dialog is closed before finish so it is not left open over an activity that
                // is finishing.
                popwindow.dismiss();
                //结束答题
                activity.finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        this.rootView = rootView;
    }

    public void showPopwindow() {
        popwindow.showCenterInScreen(rootView);
    }

    /**
     * Builds the same dialog, except that cancel does not finish the activity. It dismisses, then
     * calls clickCancelBtn on the callback, or does nothing more when the callback is null.
     */
    public StopAnswerQuestionUtil(Activity activity, View rootView, PopBtnCallback popSureCallback) {
        popwindow = new SureCancelPopwindow(activity);
        popwindow.setTitleVisible(true);
        popwindow.setTitle(activity.getResources().getString(R.string.stop_question));
        popwindow.setPopwindowWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setContent("确定退出吗？\n退出后前面的努力就白费了喔~");
        popwindow.setCancelTxt("休息了");
        popwindow.setSureTxt("继续学习");
        popwindow.setSureOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popwindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        popwindow.setCancelOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popwindow.dismiss();
                if (popSureCallback != null) {
                    popSureCallback.clickCancelBtn();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        this.rootView = rootView;
    }

}
