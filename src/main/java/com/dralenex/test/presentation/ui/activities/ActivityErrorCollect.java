/*
 * Hosts the error book: its first fragment is the tab page from FragmentErrorCollectTab, built
 * with no arguments, and the activity reads no extras and does no setup of its own.
 */
package com.dralenex.test.presentation.ui.activities;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectTab;

/**
 * 错题本：“最新”与“分类”两个标签(FragmentErrorCollectTab)，分类下的知识点和题目列表也放在本页面的容器里。
 * 打开它的页面：首页(FragmentDisplay)、我(FragmentSettings)，不带参数
 */
public class ActivityErrorCollect extends AppActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        return FragmentErrorCollectTab.newInstance();
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_anote;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }
}
