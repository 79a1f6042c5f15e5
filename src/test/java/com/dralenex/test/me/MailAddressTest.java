/*
 * Tests the mailing-address editor on the me tab through one helper that logs in, opens the
 * editor, waits for the saved address, types a name, phone and street, picks a region and
 * confirms. The two tests differ only in the phone number they pass to the helper. One expects a
 * success toast and the new number after the editor is reopened. The other passes a seven-digit
 * number and expects only the refusal toast.
 */
package com.dralenex.test.me;

import static com.dralenex.test.me.Screens.row;
import static com.dralenex.test.me.Screens.text;

import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** “我” → 地址: 收货人、电话、本地地区库里选的地区、详细地址 */
public class MailAddressTest extends StandInTest {

    /**
     * Returns the home activity after the confirm click without waiting on its outcome, so each
     * test chooses which toast to wait for.
     */
    private DisplayActivity fillIn(String phone) throws Exception {
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> home.findViewById(R.id.rl_address) != null);
        home.findViewById(R.id.rl_address).performClick();
        // 先等服务器上原来的地址显示出来, 再改
        waitFor(() -> "13800000000".equals(text(home, R.id.edt_telephone)));
        ((EditText) home.findViewById(R.id.edt_name)).setText("李明");
        ((EditText) home.findViewById(R.id.edt_telephone)).setText(phone);
        ((EditText) home.findViewById(R.id.edt_detailedAddress)).setText("学院路1号");
        home.findViewById(R.id.rl_address).performClick();
        // Three rounds pick one region level each, always taking row 0. Each round waits for row 0
        // to exist before clicking it.
        for (int level = 0; level < 3; level++) {
            waitFor(() -> row(home, R.id.rlv_region, 0) != null);
            row(home, R.id.rlv_region, 0).performClick();
        }
        // The wait needs both the confirm button and a non-empty region text, so confirm is
        // clicked only once the picked region is shown.
        waitFor(() -> home.findViewById(R.id.btn_confirm) != null && text(home, R.id.tv_address).length() > 0);
        home.findViewById(R.id.btn_confirm).performClick();
        return home;
    }

    @Test
    public void mailingAddressIsSaved() throws Exception {
        DisplayActivity home = fillIn("13912345678");
        waitFor(() -> "修改邮寄地址成功".equals(ShadowToast.getTextOfLatestToast()));
        home.findViewById(R.id.rl_address).performClick();
        waitFor(() -> "13912345678".equals(text(home, R.id.edt_telephone)));
    }

    @Test
    public void badPhoneNumberIsRefused() throws Exception {
        fillIn("1391234");
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
    }
}
