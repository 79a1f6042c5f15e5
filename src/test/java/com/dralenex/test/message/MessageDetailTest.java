/*
 * Logs in and builds a new home screen so its message tab shows an unread total of 3. It then
 * opens the notice room room1 in the detail activity. The notice must be shown, the reply input
 * hidden, and the notice stored in the local message table. The tab total must then fall from 3 to
 * 2.
 */
package com.dralenex.test.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralenex.greendao.gen.MessageDetailMessageDao;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.activities.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 通知详情: 显示通知并存入本地缓存; 读过的房间不再算未读 */
public class MessageDetailTest extends StandInTest {

    @Test
    public void noticeShowsAndIsNoLongerUnread() throws Exception {
        login();
        // 再回到首页时查询未读数
        DisplayActivity home = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        RadioButton tab = (RadioButton) home.findViewById(R.id.rb_tab_message);
        // 通知 1 条 + 班级 2 条未读
        waitFor(() -> "消息(3)".equals(tab.getText().toString()));

        Intent intent = new Intent(RuntimeEnvironment.application, MessageDetailActivity.class)
                .putExtra("roomId", "room1").putExtra("title", "阳光教育通知").putExtra("isReply", "false");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("国庆节放假通知"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_input).getVisibility());
        // Counts stored rows for room1; any count above zero shows the notice was written to the
        // local database.
        assertTrue(SampleApplicationLike.getInstance().getDaoSession().getMessageDetailMessageDao().queryBuilder()
                .where(MessageDetailMessageDao.Properties.RoomId.eq("room1")).count() > 0);

        // 标记已读后广播, 首页重新查询未读数
        waitFor(() -> "消息(2)".equals(tab.getText().toString()));
    }
}
