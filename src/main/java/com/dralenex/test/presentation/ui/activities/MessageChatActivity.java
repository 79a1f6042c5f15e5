/*
 * Builds FragmentMessageChat2 from five string extras of the starting intent and shows it in
 * fragment_container; all behaviour lives in the fragment.
 */
package com.dralenex.test.presentation.ui.activities;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentMessageChat2;

/**
 * 班级/老师消息聊天：extras roomId、title、isReply、teacherName、subjectName，显示 FragmentMessageChat2
 */
public class MessageChatActivity extends AppActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        // getStringExtra returns null for an absent key, so a missing extra reaches the fragment
        // as null.
        return FragmentMessageChat2.newInstance(getIntent().getStringExtra("roomId"), getIntent().getStringExtra("title"),
                getIntent().getStringExtra("isReply"), getIntent().getStringExtra("teacherName"),
                getIntent().getStringExtra("subjectName"));
    }

    /**
     * Empty because the fragment sets up its own views and data.
     */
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
