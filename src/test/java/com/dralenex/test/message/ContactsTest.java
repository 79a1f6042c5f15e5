/*
 * Puts the contacts fragment into the home screen's fragment container and waits for its first
 * teacher row. It checks the row's label, then clicks it and expects the message chat activity to
 * start for room2.
 */
package com.dralenex.test.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.me.Screens;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.activities.MessageChatActivity;
import com.dralenex.test.presentation.ui.fragments.FragmentContact2;

import org.junit.Test;

/** 联系人(学校里的老师和班级): 点一位老师进入班级聊天。FragmentContact2 在代码里没有入口, 放进首页打开 */
public class ContactsTest extends StandInTest {

    @Test
    public void teacherOpensClassChat() throws Exception {
        DisplayActivity home = login();
        // commitNow applies the replace at once, so the fragment's list exists when the wait
        // begins. The fragment is created with an empty string argument.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FragmentContact2.newInstance("")).commitNow();
        waitFor(() -> Screens.row(home, R.id.rlv_contact, 0) != null);
        assertEquals("陈静(七年级数学提高班)", ((TextView) Screens.row(home, R.id.rlv_contact, 0).findViewById(R.id.tv_teacher_name)).getText().toString());

        Screens.row(home, R.id.rlv_contact, 0).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("room2", chat.getStringExtra("roomId"));
    }
}
