package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentDisplay;
import com.dralenex.test.presentation.ui.fragments.FragmentFullMarksInfomation;
import com.dralenex.test.presentation.ui.fragments.FragmentInteractiveTeachingNew;
import com.dralenex.test.presentation.ui.fragments.FragmentMessage2;
import com.dralenex.test.presentation.ui.fragments.FragmentSettings;
import com.dralenex.test.presentation.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部五个标签（智学课堂、互动教辅、刷题宝、消息、我），标签页显示在 fragment_container 中。
 * 从消息通知进入时带 extra "message"，打开消息标签。
 */
public class DisplayActivity extends AppActivity {

    private RadioGroup rg_tabs;

    @Override
    protected BaseFragment getFirstFragment() {
        return FragmentDisplay.newInstance();
    }

    @Override
    protected void init() {
        rg_tabs = (RadioGroup) findViewById(R.id.rg_display_tabs);
        // The first tab's fragment is already added by AppActivity, so it is checked before the
        // listener is set.
        rg_tabs.check(R.id.rb_tab_class);
        rg_tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        showMessageTabIfAsked(getIntent());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_display;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showMessageTabIfAsked(intent);
    }

    private void showMessageTabIfAsked(Intent intent) {
        if (intent != null && intent.hasExtra("message")) {
            rg_tabs.check(R.id.rb_tab_message);
        }
    }

    /**
     * 切换标签：清空回退栈后放入该标签的 fragment，上一个标签留下的返回键回调一并清除
     */
    private void showTab(int checkedId) {
        BaseFragment fragment;
        String studentId = UserInfoUtil.instance().getStudentId();
        if (checkedId == R.id.rb_tab_teaching) {
            fragment = FragmentInteractiveTeachingNew.newInstance();
        } else if (checkedId == R.id.rb_tab_fullmarks) {
            fragment = FragmentFullMarksInfomation.newInstance(null, null, null);
        } else if (checkedId == R.id.rb_tab_message) {
            fragment = FragmentMessage2.newInstance(studentId);
        } else if (checkedId == R.id.rb_tab_me) {
            fragment = FragmentSettings.newInstance(studentId);
        } else {
            fragment = FragmentDisplay.newInstance();
        }
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mKeyDownCallBackList.clear();
        isCloseBack = false;
        addFragment(fragment);
    }

    /**
     * 刷题宝中补全信息：转到“我”
     */
    public void gotoSetting() {
        rg_tabs.check(R.id.rb_tab_me);
    }

    /**
     * 刷题宝中按返回键：回到首个标签“智学课堂”
     */
    public void practiccSelected() {
        rg_tabs.check(R.id.rb_tab_class);
    }

    private boolean isCloseBack = false;

    public void setCloseBack(boolean closeBack) {
        isCloseBack = closeBack;
    }

    /**
     * While isCloseBack is set (a tab shows a popup), Back runs the registered callbacks instead
     * of leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCloseBack && keyCode == KeyEvent.KEYCODE_BACK) {
            for (KeyDownCallBack keyDownCallBack : mKeyDownCallBackList) {
                keyDownCallBack.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private List<KeyDownCallBack> mKeyDownCallBackList = new ArrayList<>();

    public List<KeyDownCallBack> getKeyDownCallBackList() {
        return mKeyDownCallBackList;
    }

    public interface KeyDownCallBack {
        void onKeyDown(int keyCode, KeyEvent event);
    }
}
