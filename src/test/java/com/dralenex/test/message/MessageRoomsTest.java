/*
 * Checks the home message tab after login. It waits for an unread total of 3, then opens the tab
 * and reads two rooms, the notice first and the class second with its badge. Clicking each row
 * must start the detail activity for room1 and the chat activity for the class teacher.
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
import com.dralenex.test.presentation.ui.activities.MessageDetailActivity;

import org.junit.Test;

/** 首页“消息”标签: 学校的通知和班级消息, 点开进入通知详情或班级聊天 */
public class MessageRoomsTest extends StandInTest {

    @Test
    public void roomsAreListedAndOpen() throws Exception {
        DisplayActivity home = login();
        // 登录后的第一个首页: 绑定的学校存下后, “消息”标签显示未读数
        waitFor(() -> "消息(3)".equals(Screens.text(home, R.id.rb_tab_message)));
        home.findViewById(R.id.rb_tab_message).performClick();
        // Waits for row 1, which means both rooms are bound before any row is read.
        waitFor(() -> Screens.row(home, R.id.ryv_message_details, 1) != null);
        // 最新的在上: 通知, 然后是班级
        assertEquals("阳光教育通知", ((TextView) Screens.row(home, R.id.ryv_message_details, 0).findViewById(R.id.tv_message_tname)).getText().toString());
        // The class row's badge reads "2". The tab total of 3 is that 2 plus the one unread
        // notice.
        assertEquals("2", ((TextView) Screens.row(home, R.id.ryv_message_details, 1).findViewById(R.id.btn_noReadMessageCount)).getText().toString());

        Screens.row(home, R.id.ryv_message_details, 0).performClick();
        // The intent is read right after the click, so opening a room starts its activity within
        // the click.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("room1", detail.getStringExtra("roomId"));

        Screens.row(home, R.id.ryv_message_details, 1).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("陈静", chat.getStringExtra("teacherName"));
    }
}
