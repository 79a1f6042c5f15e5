/*
 * Opens the message chat activity directly on class room room2, already holding two messages. A
 * typed reply is sent and must appear as a third row after a success toast. A whitespace-only
 * reply is refused, and the list stays at two rows.
 */
package com.dralenex.test.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.errorbook.Views;
import com.dralenex.test.me.Screens;
import com.dralenex.test.presentation.ui.activities.MessageChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 班级消息: 老师的消息显示出来, 学生的回复发出后出现在房间里; 空回复不发 */
public class MessageChatTest extends StandInTest {

    /**
     * Both tests rely on the row count this helper waits for. Row index 1 existing means the two
     * earlier messages are bound, so a reply makes three and a refusal leaves two.
     */
    private MessageChatActivity openClassRoom() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.application, MessageChatActivity.class)
                .putExtra("roomId", "room2").putExtra("title", "七年级数学提高班").putExtra("isReply", "true")
                .putExtra("teacherName", "陈静").putExtra("subjectName", "数学");
        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class, intent).setup().get();
        waitFor(() -> Screens.row(chat, R.id.rlv_message_chat, 1) != null);
        return chat;
    }

    @Test
    public void replyShowsInRoom() throws Exception {
        MessageChatActivity chat = openClassRoom();
        ((EditText) chat.findViewById(R.id.edt_message)).setText("老师好, 作业收到了");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "回复消息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, Views.rows((RecyclerView) chat.findViewById(R.id.rlv_message_chat)));
        // The reply is at index 2, after the two earlier messages.
        assertEquals("老师好, 作业收到了", ((TextView) Screens.row(chat, R.id.rlv_message_chat, 2).findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void emptyReplyIsRefused() throws Exception {
        MessageChatActivity chat = openClassRoom();
        ((EditText) chat.findViewById(R.id.edt_message)).setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        // Asserted with no wait, so the three-space text is refused as empty within the click,
        // before anything is sent.
        assertEquals("输入消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Views.rows((RecyclerView) chat.findViewById(R.id.rlv_message_chat)));
    }
}
