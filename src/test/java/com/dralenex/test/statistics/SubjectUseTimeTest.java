package com.dralenex.test.statistics;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.testactivity.MainActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 调试页: 加一条学科使用时间, 上传到服务端, 上传成功后本地删除 */
public class SubjectUseTimeTest extends StandInTest {

    @Test
    public void subjectRowCommittedFromDebugScreenReachesStandIn() throws Exception {
        login();
        MainActivity1 debug = Robolectric.buildActivity(MainActivity1.class).setup().get();
        debug.findViewById(R.id.btn_clear).performClick();
        ((EditText) debug.findViewById(R.id.edit_id)).setText("1");
        ((EditText) debug.findViewById(R.id.edit_name)).setText("数学");
        ((EditText) debug.findViewById(R.id.edit_usedTime)).setText("120000");
        ((EditText) debug.findViewById(R.id.edit_date)).setText("2017-09-10");
        debug.findViewById(R.id.btn_add).performClick();
        assertTrue(debug.dbManager.searchAllData().size() == 1);

        debug.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> server.useTime("10001", "subjectUseTime", "2017-09-10", "数学") == 120000
                && debug.dbManager.searchAllData().isEmpty());
    }
}
