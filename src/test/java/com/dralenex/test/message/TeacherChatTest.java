/*
 * Tests the one-to-one chat with a teacher. openTeacherChat goes from the message tab to the
 * teacher bar, then clicks the first contact and builds the chat activity from the intent. The
 * first test sends a text, closes the chat and delivers a reply from t1. The conversation list
 * must then show the reply with an unread badge of 1. The second test sends blank text and expects
 * a toast, an empty list and no message in the conversation.
 */
package com.dralenex.test.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.me.Screens;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.chat.ChatActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** IM 聊天: 消息标签 → 老师 → 聊天, 发文字; 老师回的消息带未读数出现在会话列表; 空文字不发 */
public class TeacherChatTest extends StandInTest {

    /**
     * Runs before each test, so the reply badge of 1 and the zero-message check start from an
     * empty t1 conversation.
     */
    @Before
    public void freshIm() {
        // IM 替身是进程内单例: 上一个测试的会话不留下
        TIMManager.getInstance().logout();
    }

    /**
     * Returns the controller rather than the activity so a caller can drive the chat's lifecycle.
     * The started intent must carry identify "t1".
     */
    private ActivityController<ChatActivity> openTeacherChat(DisplayActivity home) throws Exception {
        home.findViewById(R.id.rb_tab_message).performClick();
        waitFor(() -> home.findViewById(R.id.ll_bar_teacher) != null);
        home.findViewById(R.id.ll_bar_teacher).performClick();
        waitFor(() -> Screens.row(home, R.id.rlv_contact, 0) != null);
        Screens.row(home, R.id.rlv_contact, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("t1", intent.getStringExtra("identify"));
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    @Test
    public void chatWithTeacher() throws Exception {
        DisplayActivity home = login();
        ActivityController<ChatActivity> controller = openTeacherChat(home);
        ChatActivity chat = controller.get();
        ((EditText) chat.findViewById(R.id.edt_message)).setText("陈老师, 第三题怎么做?");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> Screens.row(chat, R.id.rlv_chat_message, 0) != null);
        assertEquals("陈老师, 第三题怎么做?", ((TextView) Screens.row(chat, R.id.rlv_chat_message, 0).findViewById(R.id.tv_message)).getText().toString());
        // Closing the chat before the reply arrives means the reply lands with no chat screen
        // open, which is the case the badge of 1 checks.
        controller.pause().stop().destroy();

        // 老师那边回了一条
        TIMMessage reply = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("先画辅助线");
        reply.addElement(text);
        // Delivered under "t1", the same identify the chat opened with, so it joins that
        // conversation.
        TIMManager.getInstance().deliver("t1", reply);

        // Switching back to the message bar lists the conversations again. Row 0 must then show
        // the teacher's name, the reply text and the badge.
        home.findViewById(R.id.ll_bar_msg).performClick();
        waitFor(() -> Screens.row(home, R.id.ryv_message_details, 0) != null);
        View row = Screens.row(home, R.id.ryv_message_details, 0);
        assertEquals("陈静", ((TextView) row.findViewById(R.id.tv_message_tname)).getText().toString());
        assertEquals("先画辅助线", ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_noReadMessageCount).getVisibility());
        assertEquals("1", ((TextView) row.findViewById(R.id.btn_noReadMessageCount)).getText().toString());
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        ChatActivity chat = openTeacherChat(login()).get();
        ((EditText) chat.findViewById(R.id.edt_message)).setText("  ");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("输入消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rlv_chat_message)).getAdapter().getItemCount());
        // getLastMsgs(1) being empty shows nothing reached the conversation itself, not just that
        // the screen list is empty.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "t1").getLastMsgs(1).size());
    }
}
