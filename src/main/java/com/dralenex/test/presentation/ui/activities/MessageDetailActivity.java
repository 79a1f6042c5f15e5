/*
 * Builds FragmentMessageDetail from the roomId, title and isReply extras and shows it in
 * fragment_container; nothing else happens here.
 */
package com.dralenex.test.presentation.ui.activities;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentMessageDetail;

/**
 * 通知详情：extras roomId、title、isReply，显示 FragmentMessageDetail
 */
public class MessageDetailActivity extends AppActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        // An absent extra is passed on as null, since getStringExtra returns null for a missing
        // key.
        return FragmentMessageDetail.newInstance(getIntent().getStringExtra("roomId"),
                getIntent().getStringExtra("title"), getIntent().getStringExtra("isReply"));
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
