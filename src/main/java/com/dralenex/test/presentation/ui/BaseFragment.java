/*
 * Base for every page fragment: it inflates the layout from getLayoutId once, runs initView on it,
 * and returns that same root view each time the fragment is shown again. Navigation goes through
 * the hosting BaseActivity captured in onAttach, and subclasses call helpers for the head view,
 * back key, progress dialog and error text. Time between onResume and onPause is reported per
 * class name. initHeadView and setFragmentOnKeyDown need the root view, so call them from initView
 * or later.
 */
package com.dralenex.test.presentation.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.statistics.Statistics;
import com.dralenex.test.presentation.ui.statistics.StatisticsSubject;
import com.dralenex.test.presentation.ui.widget.HeadView;
import com.dralenex.test.presentation.ui.widget.LoadingDialog;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.utils.StringUtils;

/**
 * Fragment基类: 布局由 getLayoutId 给出，视图在 initView 中初始化；
 * 页面切换、标题栏、进度框和错误提示都经由这里交给宿主 BaseActivity。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Assigned in onAttach by casting the context, so hosting this fragment in an activity that is
     * not a BaseActivity throws ClassCastException.
     */
    private BaseActivity mActivity;
    /**
     * Null until initHeadView runs; every head view helper checks for null and does nothing before
     * then.
     */
    private HeadView mHeadView;
    private View mRootView;
    private LoadingDialog mLoadingDialog;
    private long mResumeTime;

    /**
     * 布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图，view 为 getLayoutId 填充出的根视图
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        // Set before super, which calls the subclasses' onAttach(Activity).
        mActivity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 从子页面返回时沿用原来的视图: 页面保持离开时的样子, initView 不再重跑
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // Runs once per fragment instance; later onCreateView calls skip it, so the
            // savedInstanceState seen here is only the one from the first creation.
            initView(mRootView, savedInstanceState);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // A view that still has a parent cannot be added to another container, which is why a
        // cached view is detached from its old parent before being returned.
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible period; for example, a resume at 10,000 ms and a pause at 25,500 ms
        // make onPause report 15,500 ms.
        mResumeTime = System.currentTimeMillis();
    }

    /**
     * 离开页面时按类名记下本次显示的时长(毫秒): 模块使用时间, 以及当前学科的使用时间
     */
    @Override
    public void onPause() {
        super.onPause();
        long time = System.currentTimeMillis() - mResumeTime;
        Statistics.reportModuleUseTime(getClass().getSimpleName(), time);
        StatisticsSubject.reportSubjectTime(getClass().getSimpleName(), time);
    }

    /**
     * 获取宿主Activity
     */
    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    /**
     * 添加fragment
     */
    protected void addFragment(BaseFragment fragment) {
        if (fragment != null) {
            getHoldingActivity().addFragment(fragment);
        }
    }

    /**
     * 添加fragment到指定容器
     */
    protected void addFragment(int containerId, BaseFragment fragment) {
        if (fragment != null) {
            getHoldingActivity().addFragment(containerId, fragment);
        }
    }

    /**
     * 移除fragment，最后一个时关闭页面
     */
    protected void removeFragment() {
        getHoldingActivity().removeFragment();
    }

    /**
     * 移除fragment，不关闭页面
     */
    protected void removeFragmentNotCloseActivity() {
        // Unlike removeFragment, this pops even the last entry: with a count of 1 the stack
        // becomes empty and the activity stays open with an empty container.
        if (getHoldingActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getHoldingActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /* ---------------- 标题栏 ---------------- */

    /**
     * 标题栏在本 fragment 的布局中，按 id 查找
     */
    public void initHeadView(int headView) {
        // Looks the id up in the root view, so a call before onCreateView throws
        // NullPointerException, and the found view must be a HeadView or the cast fails.
        mHeadView = (HeadView) mRootView.findViewById(headView);
    }

    public void setActionTitle(String title) {
        if (mHeadView != null) {
            mHeadView.setTitle(title);
        }
    }

    public void setActionTitle(int titleRes) {
        if (mHeadView != null) {
            mHeadView.setTitle(titleRes);
        }
    }

    /**
     * 返回按钮移除当前fragment
     */
    public void setBackEvent() {
        setBackOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFragment();
            }
        });
    }

    public void setBackOnclickListener(View.OnClickListener onClickListener) {
        if (mHeadView != null) {
            mHeadView.setBtnBackOnclick(onClickListener);
        }
    }

    public void setBackIon(int resId) {
        if (mHeadView != null) {
            mHeadView.setBackIcon(resId);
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

    /**
     * 右侧图片在右侧按钮里，隐藏按钮即隐藏图片
     */
    public void hiddenRightImage() {
        if (mHeadView != null) {
            mHeadView.hiddenTvRight();
        }
    }

    public void setHeaderRigtImage(int resId) {
        if (mHeadView != null) {
            mHeadView.setRigtImage(resId);
        }
    }

    public void setTitleBgColor(int colorRes) {
        if (mHeadView != null) {
            mHeadView.setTitleBgColor(colorRes);
        }
    }

    public void setTitleTextColor(int colorRes) {
        if (mHeadView != null) {
            mHeadView.setTitleTextColor(colorRes);
        }
    }

    /* ---------------- 返回键 ---------------- */

    /**
     * 让本 fragment 的根视图接收返回键，按下后交给 onKeyDownInFragment
     */
    protected void setFragmentOnKeyDown() {
        // The root view receives key events only while focused, so it is made focusable in touch
        // mode and takes focus; if another view takes focus later, the back key skips this
        // listener.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Both the down and up events of the back key are consumed, so the activity's
                    // onKeyDown never sees them, and the callback fires once, on release.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        onKeyDownInFragment();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 返回键回调，调用过 setFragmentOnKeyDown 的子类重写
     */
    protected void onKeyDownInFragment() {
    }

    /* ---------------- 进度框与错误提示 ---------------- */

    public void showProgressDialog(String show_message) {
        if (!getHoldingActivity().isFinishing()) {
            if (mLoadingDialog == null) {
                // The first call passes show_message unchanged, null included; only later calls
                // substitute the default loading text for null.
                mLoadingDialog = LoadingDialog.show(getHoldingActivity(), show_message);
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

    /**
     * 加载失败时在 loadingView 上显示的文字：网络/数据错误用通用文案，"1000" 为无网络，其余用 msg
     */
    protected void showError(LoadingView loadingView, String msg, String code) {
        loadingView.loadingError(errorText(msg, code));
    }

    /**
     * 提交失败：文字同 showError，以 toast 显示，无文字时不提示
     */
    public void commitError(String code, String msg) {
        // commitError takes code before msg but errorText takes msg first, so the arguments are
        // swapped on this call.
        String content = errorText(msg, code);
        if (!StringUtils.isEmpty(content) && getActivity() != null) {
            ToastUtil.showShortToast(getActivity(), content);
        }
    }

    private String errorText(String msg, String code) {
        // The code wins over msg: code "1000" with msg "timeout" yields the no-network text, while
        // code "500" with msg "timeout" yields "timeout".
        if (!StringUtils.isEmpty(code) && (code.equals("网络错误") || code.equals("服务器返回数据有误"))) {
            return getString(R.string.load_failed);
        } else if (!StringUtils.isEmpty(code) && code.equals("1000")) {
            return getString(R.string.net_not_connect);
        } else if (!StringUtils.isEmpty(msg)) {
            return msg;
        }
        // With no matching code and an empty msg the result is empty, which commitError turns into
        // no toast.
        return "";
    }
}
