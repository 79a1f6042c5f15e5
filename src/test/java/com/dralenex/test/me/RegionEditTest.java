/*
 * Opens the edit-profile screen from the me tab and picks a new province, city and district from
 * the lists the server sends. It then saves and checks the region on a freshly built home screen.
 * A second test clears the name and expects a refusal toast.
 */
package com.dralenex.test.me;

import static com.dralenex.test.me.Screens.row;
import static com.dralenex.test.me.Screens.text;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.fragments.FragmentSettingEdit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 从"我"页的编辑信息进入修改资料页, 从服务器的省/市/区列表选地区并保存; 姓名空着不保存 */
public class RegionEditTest extends StandInTest {

    /**
     * Takes any DisplayActivity, so the same steps open the editor on the logged-in home and on
     * the new one. It waits for the confirm button as a sign the editor is on screen.
     */
    private DisplayActivity openEdit(DisplayActivity host) throws Exception {
        host.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> host.findViewById(R.id.rl_edit) != null);
        host.findViewById(R.id.rl_edit).performClick();
        waitFor(() -> host.findViewById(R.id.btn_confirm) != null);
        return host;
    }

    /**
     * Waits for row index to exist before clicking, since each level's list must have filled
     * first. The test's picks are 0, 0 and 1 across the three levels.
     */
    private void pick(DisplayActivity host, int index) throws Exception {
        waitFor(() -> row(host, R.id.rlv_region, index) != null);
        row(host, R.id.rlv_region, index).performClick();
    }

    @Test
    public void regionPickedFromServerListsIsSaved() throws Exception {
        DisplayActivity host = openEdit(login());
        // 地区可能是上次留下的, 等资料取回
        waitFor(() -> "李明".equals(text(host, R.id.edt_name)) && "广东省 广州市 天河区".equals(text(host, R.id.tv_address)));
        host.findViewById(R.id.rl_address).performClick();
        pick(host, 0);  // 北京市
        pick(host, 0);  // 北京市
        pick(host, 1);  // 海淀区
        waitFor(() -> "北京市 北京市 海淀区".equals(text(host, R.id.tv_address)));
        host.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the static provinceName means the second screen cannot show a region kept in
        // that field. Its address has to come from the saved profile.
        FragmentSettingEdit.provinceName = null;
        DisplayActivity again = openEdit(Robolectric.buildActivity(DisplayActivity.class).setup().get());
        waitFor(() -> "北京市 北京市 海淀区".equals(text(again, R.id.tv_address)));
    }

    @Test
    public void emptyNameIsNotSaved() throws Exception {
        DisplayActivity host = openEdit(login());
        waitFor(() -> "李明".equals(text(host, R.id.edt_name)));
        ((EditText) host.findViewById(R.id.edt_name)).setText("");
        host.findViewById(R.id.btn_confirm).performClick();
        // Asserted right after the click with no wait, so an empty name is refused within the
        // click itself.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }
}
