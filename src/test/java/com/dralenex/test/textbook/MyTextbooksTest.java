package com.dralenex.test.textbook;

import android.content.Intent;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 工作31: 我的教辅列出买过的教辅和完成进度, 点开进入它的目录。 */
public class MyTextbooksTest extends TextbookTest {

    @Test
    public void myTextbooksListsTheBoughtBookAndOpensItsCatalogue() throws Exception {
        server.bought(PASSPORT, "tb1");
        DisplayActivity home = openStore();
        waitFor(() -> find(home, "七年级数学互动练习") != null);

        home.findViewById(R.id.tv_mygather).performClick();
        waitFor(() -> find(home, "完成  0/5") != null);
        clickItem(find(home, "完成  0/5"));

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityTeachingDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("tb1", ((TeachingTextBook) intent.getSerializableExtra("teachingTextBook")).getTextbookId());
        assertEquals(2, intent.getIntExtra("type", 0));
    }
}
