/*
 * Asks VersionUpdatePresenter for the version summary at launch. Any answer it gets is kept in the
 * public static fields for the settings and update screens. ISNewVersion is set when the server's
 * version code is a higher integer than the installed one. Success, error and no data all end in
 * next(). next() opens ActivityLoginAnote when no passport id is stored and DisplayActivity
 * otherwise, then closes the splash.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.dralenex.test.R;
import com.dralenex.test.data.network.api.VersionUpdateApi;
import com.dralenex.test.domain.model.VersionUpdate;
import com.dralenex.test.presentation.presenters.VersionUpdatePresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.VersionUpdateView;
import com.dralenex.test.utils.StringUtils;

/**
 * 启动页：先检查版本更新（结果留给设置页），再进入登录页，已登录过的进入首页。
 */
public class ActivitySplash extends AppActivity implements VersionUpdateView {

    /**
     * 服务器上是否有比本机新的版本
     */
    public static boolean ISNewVersion = false;
    /**
     * 新版本的下载地址、版本号和更新说明，交给 UpdateActivity
     */
    public static String CHANNELURL;
    public static String VERSIONCODE;
    public static String UPDATEMESSAGE;

    private VersionUpdatePresenter mVersionUpdatePresenter;

    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    @Override
    protected void init() {
        mVersionUpdatePresenter = new VersionUpdatePresenter(this);
        // Nothing else starts navigation, so the splash stays up until one of loadDataSuccess,
        // showError or showNodata is called.
        mVersionUpdatePresenter.loadData(VersionUpdateApi.VERSION_UPDATE_SUMARRY);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    public void loadDataSuccess(VersionUpdate versionUpdate) {
        CHANNELURL = versionUpdate.getChannelUrl();
        VERSIONCODE = versionUpdate.getVersionCode();
        UPDATEMESSAGE = versionUpdate.getUpdateMessage();
        // The static fields are filled even when the version is not newer, so later screens always
        // see the server's latest values.
        ISNewVersion = isNewerThanInstalled(VERSIONCODE);
        next();
    }

    /**
     * 版本检查失败或无数据时照常进入下一页
     */
    @Override
    public void showError(String errorCode, String errorMsg) {
        next();
    }

    @Override
    public void showNodata() {
        next();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * 服务器版本号（整数字符串）大于本机 versionCode 时为新版本
     */
    private boolean isNewerThanInstalled(String versionCode) {
        try {
            int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // An empty string returns false before parsing. Example: server "12" with installed 11
            // gives true, and " 12 " is trimmed first. "11" gives false, and "1.2" throws
            // NumberFormatException, which is caught below and gives false.
            return !StringUtils.isEmpty(versionCode) && Integer.parseInt(versionCode.trim()) > installed;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * 本地存有通行证登录信息时进入首页，否则进入登录页
     */
    private void next() {
        // If the user has already backed out while the check was running, this stops a second
        // screen from being started by a closing activity.
        if (isFinishing()) {
            return;
        }
        Class<?> target = StringUtils.isEmpty(UserInfoUtil.instance().getStudentPassportId())
                ? ActivityLoginAnote.class : DisplayActivity.class;
        startActivity(new Intent(this, target));
        // Finishing the splash keeps Back on the next screen from returning to it.
        finish();
    }
}
