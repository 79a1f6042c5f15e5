/*
 * Base activity that sets up a layout, an optional first fragment, a header bar and a
 * keyboard-visibility flag, and offers shared progress-dialog and error-display helpers. onCreate
 * fixes the order: layout, intent handling, first fragment, subclass init, back-button wiring,
 * then the layout listener. Every header helper acts on mHeadView, which only initHeadView
 * assigns, and does nothing while it is null.
 */
package com.dralenex.test.presentation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.presentation.ui.widget.HeadView;
import com.dralenex.test.presentation.ui.widget.LoadingDialog;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public abstract class AppActivity extends BaseActivity {

    protected HeadView mHeadView;
    private LoadingDialog mLoadingDialog;

    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // handleIntent runs after setContentView and before getFirstFragment, so subclasses can
        // read extras there and use them when building the first fragment.
        if (getIntent() != null) handleIntent(getIntent());
        if (getSupportFragmentManager().getFragments().isEmpty()) {//activity被回收的时候 getfragment会有值。。
            BaseFragment fragment = getFirstFragment();
            if (fragment != null)
                addFragment(fragment);

        }
        // setBackEvent must come after init because it only wires the back button when mHeadView
        // is already set. A subclass that calls initHeadView anywhere but init gets no back
        // handler from here.
        init();
        setBackEvent();

        setListenerToRootView();
    }

    private  boolean isOpened = false;

    public boolean isOpened() {
        return isOpened;
    }

    public void setListenerToRootView(){
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This is the height the content view lacks compared with its root. For example, a
                // root of 1920 and content of 1100 give 820, which exceeds virtualKey plus 100
                // when virtualKey is 0, so the flag becomes true. A difference of 80 would clear
                // it.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();

                if (heightDiff > (SampleApplicationLike.virtualKey+100)) { // if more than 100 pixels, its probably a keyboard...
                  if(!isOpened){
                   
                  }
                    isOpened =  true;
                }else if(isOpened){
                   isOpened =  false;
                }
            }
        });
    }
    protected abstract void init();


    protected abstract BaseFragment getFirstFragment();

    public void initHeadView(int headView) {
        try {
            // A missing id leaves mHeadView null, so the header helpers become no-ops. A view of
            // another type throws on the cast, which is caught and leaves the previous value in
            // place.
            mHeadView = (HeadView) findViewById(headView);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public void hiddenHeader() {
        if (mHeadView != null) {
            mHeadView.setVisibility(View.GONE);

        }


    }

    public void showHeader() {
        if (mHeadView != null) {
            mHeadView.setVisibility(View.VISIBLE);

        }


    }

    public void setActionTitle(String title) {
        if (mHeadView != null) {
            mHeadView.setTitle(title);
        }
    }


    public void showTvRight() {
        if (mHeadView != null) {
            mHeadView.showTvRight();
        }
    }

    public void setTVRightOnclick(View.OnClickListener onClickListener) {
        if (mHeadView != null) {
            mHeadView.setTvRightOnclick(onClickListener);
        }
    }

    public void setActionTitle(int titleRes) {
        if (mHeadView != null) {
            mHeadView.setTitle(titleRes);
        }
    }

    public void setBackEvent() {
        if (mHeadView != null) {
            mHeadView.setBtnBackOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    removeFragment();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    public void hiddenBackBtn() {
        if (mHeadView != null) {
            mHeadView.hiddenBackBtn();
        }
    }

    public void showBackBtn() {
        if (mHeadView != null) {
            mHeadView.showBackBtn();
        }
    }

    /**
     * The first call creates the dialog with the message exactly as given. Later calls reuse that
     * dialog and substitute the data_loading_waiting string for a null message. Nothing is shown
     * once the activity is finishing.
     */
    public void showProgressDialog(String show_message) {

        if (!isFinishing()) {

            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog.show(AppActivity.this, show_message);
            } else {
                String s = show_message == null ? getString(R.string.data_loading_waiting) : show_message;
                mLoadingDialog.setMessage(s);
                mLoadingDialog.show();
            }
        }
    }

    public void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showError(LoadingView loadingView, String msg, String code) {
        String content;
        // The content is chosen in this order: a code equal to either fixed literal gives the
        // load_failed string, otherwise a non-empty msg is used, otherwise an empty string. For
        // code "500" and msg "timeout" the view shows "timeout".
        if (!StringUtils.isEmpty(code) && (code.equals("网络错误") || code.equals("服务器返回数据有误"))) {
            content = getString(R.string.load_failed);
        } else if (!StringUtils.isEmpty(msg)) {
            content = msg;
        } else {
            content = "";
        }
        loadingView.loadingError(content);
    }
}
