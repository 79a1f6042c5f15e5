/*
 * Home screen: a RadioGroup of five tabs, where the checked id decides which fragment fills
 * fragment_container. Every tab switch first pops the whole back stack, drops the Back-key
 * callbacks and clears isCloseBack, then adds the new tab's fragment. init also sends the daily
 * sign-in and sets up two presenters. One decides whether a red dot appears on the "me" tab. The
 * other sets the unread count on the message tab, refreshed in onResume and on each matching
 * broadcast. Child fragments call back through gotoSetting, practiccSelected, setCloseBack and
 * getKeyDownCallBackList.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.DayToSign;
import com.dralenex.test.domain.model.MessageCount;
import com.dralenex.test.presentation.presenters.NoReadMessagePresenter;
import com.dralenex.test.presentation.presenters.DayToSignPresenter;
import com.dralenex.test.presentation.presenters.ExistNotObtainRewardPresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.chat.PushUtil;
import com.dralenex.test.presentation.ui.fragments.FragmentDisplay;
import com.dralenex.test.presentation.ui.fragments.FragmentFullMarksInfomation;
import com.dralenex.test.presentation.ui.fragments.FragmentInteractiveTeachingNew;
import com.dralenex.test.presentation.ui.fragments.FragmentMessage2;
import com.dralenex.test.presentation.ui.fragments.FragmentSettings;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.DayToSignView;
import com.dralenex.test.presentation.view.ExistNotObtainRewardView;
import com.dralenex.test.presentation.view.MessageServiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部五个标签（智学课堂、互动教辅、刷题宝、消息、我），标签页显示在 fragment_container 中。
 * 从消息通知进入时带 extra "message"，打开消息标签。
 * “消息”标签上显示未读消息数：回到首页时和收到 "action.querymessage.noread.count" 广播时查询。
 */
public class DisplayActivity extends AppActivity implements DayToSignView, ExistNotObtainRewardView, MessageServiceView {

    private RadioGroup rg_tabs;
    private ExistNotObtainRewardPresenter mExistNotObtainRewardPresenter;
    private NoReadMessagePresenter mNoReadMessagePresenter;
    /**
     * Registered in init and unregistered in onDestroy; every broadcast it receives just reruns
     * queryNoReadCount.
     */
    private BroadcastReceiver mNoReadCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryNoReadCount();
        }
    };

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
        // This runs after the listener is attached, so checking the message tab goes through
        // showTab and replaces the first tab's fragment.
        showMessageTabIfAsked(getIntent());
        // 每天打开首页即签到; 未领取的奖励在“我”标签上显示红点
        new DayToSignPresenter(this).getDaytoSign(UserInfoUtil.instance().getStudentPassportId());
        mExistNotObtainRewardPresenter = new ExistNotObtainRewardPresenter(this);
        // Created before the receiver is registered, because the receiver's queryNoReadCount uses
        // this presenter.
        mNoReadMessagePresenter = new NoReadMessagePresenter(this);
        registerReceiver(mNoReadCountReceiver, new IntentFilter("action.querymessage.noread.count"));
        // IM 消息到来时，应用在后台则发通知
        PushUtil.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so the red dot and the unread count
        // reflect changes made on other screens.
        mExistNotObtainRewardPresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId());
        queryNoReadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init. Without it, Android reports a leaked receiver when
        // the activity is destroyed.
        unregisterReceiver(mNoReadCountReceiver);
    }

    /**
     * 查询未读消息数（readStatus "0"）；未绑定学校时不查
     */
    void queryNoReadCount() {
        String studentId = UserInfoUtil.instance().getStudentId();
        if (studentId != null && !studentId.isEmpty()) {
            // The answer arrives in loadDataSuccess; showError and showNodata leave the label
            // unchanged.
            mNoReadMessagePresenter.loadData(studentId, "0", UserInfoUtil.instance().getOrgId(), "0");
        }
    }

    @Override
    public void loadDataSuccess(MessageCount messageCount) {
        // Stays 0 when the count is not an integer, so the label falls back to the plain text.
        int count = 0;
        try {
            count = Integer.parseInt(messageCount.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RadioButton rb_tab_message = (RadioButton) findViewById(R.id.rb_tab_message);
        // Example: a count of 5 gives "消息(5)", 150 gives "消息(99+)", and 0 or an unparsable value
        // gives "消息".
        rb_tab_message.setText(count > 0 ? "消息(" + (count > 99 ? "99+" : count + "") + ")" : "消息");
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hiddenProgressDialog() {
    }

    @Override
    public void getDayToSignSucess(DayToSign info) {
        // 今天已签过的不再提示
        if ("1".equals(info.getIsFirstSign())) {
            ToastUtil.showShortToast(this, getString(R.string.day_to_sign_success, info.getAttendDays()));
        }
    }

    @Override
    public void getDayToSignFailure(String errorMessage) {
        ToastUtil.showShortToast(this, errorMessage);
    }

    @Override
    public void existNotObtainRewardSuccess(String isReceive) {
        RadioButton rb_tab_me = (RadioButton) findViewById(R.id.rb_tab_me);
        // getCompoundDrawables returns left, top, right and bottom. Only the right slot is
        // replaced, with the dot or with null, so the tab's own icon is kept.
        Drawable[] drawables = rb_tab_me.getCompoundDrawables();
        Drawable dot = "true".equals(isReceive) ? getResources().getDrawable(R.drawable.display_me_reddot) : null;
        rb_tab_me.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], dot, drawables[3]);
    }

    @Override
    public void existNotObtainRewardFailure(String errorCode, String errorMessage) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
    }

    @Override
    public void showNodata() {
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
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // first started the activity.
        setIntent(intent);
        showMessageTabIfAsked(intent);
    }

    private void showMessageTabIfAsked(Intent intent) {
        // Only the presence of the key matters; its value is never read.
        if (intent != null && intent.hasExtra("message")) {
            // RadioGroup fires no change when the id is already checked, so an open message tab is
            // not reloaded.
            rg_tabs.check(R.id.rb_tab_message);
        }
    }

    /**
     * 切换标签：清空回退栈后放入该标签的 fragment，上一个标签留下的返回键回调一并清除
     */
    private void showTab(int checkedId) {
        BaseFragment fragment;
        String studentId = UserInfoUtil.instance().getStudentId();
        // Any id without its own branch, including rb_tab_class, falls through to FragmentDisplay.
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
        // Pops every back-stack entry at once, so fragments pushed inside the previous tab do not
        // stay above the new one.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Callbacks left by the previous tab's fragments would act on views no longer shown.
        // Clearing isCloseBack lets Back behave normally again.
        mKeyDownCallBackList.clear();
        isCloseBack = false;
        addFragment(fragment);
    }

    /**
     * 刷题宝中补全信息：转到“我”
     */
    public void gotoSetting() {
        // Checking the id fires the change listener, which calls showTab.
        rg_tabs.check(R.id.rb_tab_me);
    }

    /**
     * 刷题宝中按返回键：回到首个标签“智学课堂”
     */
    public void practiccSelected() {
        // Like gotoSetting, this goes through the listener; nothing happens if the first tab is
        // already checked.
        rg_tabs.check(R.id.rb_tab_class);
    }

    /**
     * True while a tab wants Back intercepted; set by fragments through setCloseBack and reset on
     * every tab switch.
     */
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
            // Every registered callback is called in the order it was added. True is returned even
            // when the list is empty, so Back then does nothing at all.
            for (KeyDownCallBack keyDownCallBack : mKeyDownCallBackList) {
                keyDownCallBack.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * getKeyDownCallBackList returns this live list, so fragments add their callbacks to it
     * directly.
     */
    private List<KeyDownCallBack> mKeyDownCallBackList = new ArrayList<>();

    public List<KeyDownCallBack> getKeyDownCallBackList() {
        return mKeyDownCallBackList;
    }

    public interface KeyDownCallBack {
        void onKeyDown(int keyCode, KeyEvent event);
    }
}
