package com.dralenex.test.presentation.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

/**
 * Activity基类: 子类给出布局和放 fragment 的容器，页面之间用 fragment 回退栈切换。
 * Every fragment added here goes onto the back stack, so the first fragment is entry 1.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 布局文件id
     */
    protected abstract int getContentViewId();

    /**
     * 放 fragment 的容器id
     */
    protected abstract int getFragmentContentId();

    /**
     * 在默认容器中显示 fragment
     */
    protected void addFragment(BaseFragment fragment) {
        addFragment(getFragmentContentId(), fragment);
    }

    /**
     * 在指定容器中显示 fragment，并加入回退栈
     */
    protected void addFragment(int containerId, BaseFragment fragment) {
        if (fragment != null) {
            String tag = fragment.getClass().getSimpleName();
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 移除当前 fragment；只剩最后一个时关闭页面
     */
    protected void removeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * 返回键：回退栈只剩一个 fragment 时直接关闭页面，不留下空白界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
