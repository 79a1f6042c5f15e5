package com.dralenex.test.me;

import static com.dralenex.test.me.Screens.row;
import static com.dralenex.test.me.Screens.text;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.AcitvityPerosnalSetting;
import com.dralenex.test.presentation.ui.fragments.FragmentSettingEdit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 修改资料页没有入口: 放进个人设置页里打开, 从服务器的省/市/区列表选地区并保存 */
public class RegionEditTest extends StandInTest {

    private AcitvityPerosnalSetting openEdit() {
        AcitvityPerosnalSetting host = Robolectric.buildActivity(AcitvityPerosnalSetting.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FragmentSettingEdit.newInstance()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }

    private void pick(AcitvityPerosnalSetting host, int index) throws Exception {
        waitFor(() -> row(host, R.id.rlv_region, index) != null);
        row(host, R.id.rlv_region, index).performClick();
    }

    @Test
    public void regionPickedFromServerListsIsSaved() throws Exception {
        login();
        AcitvityPerosnalSetting host = openEdit();
        waitFor(() -> "广东省 广州市 天河区".equals(text(host, R.id.tv_address)));
        host.findViewById(R.id.rl_address).performClick();
        pick(host, 0);  // 北京市
        pick(host, 0);  // 北京市
        pick(host, 1);  // 海淀区
        waitFor(() -> "北京市 北京市 海淀区".equals(text(host, R.id.tv_address)));
        host.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        FragmentSettingEdit.provinceName = null;
        AcitvityPerosnalSetting again = openEdit();
        waitFor(() -> "北京市 北京市 海淀区".equals(text(again, R.id.tv_address)));
    }
}
