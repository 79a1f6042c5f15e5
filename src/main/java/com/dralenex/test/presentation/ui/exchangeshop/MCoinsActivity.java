/*
 * Coins screen. onCreate binds the coin label and attaches TaskAdapter and RecordAdapter to the
 * two lists. Each onResume first shows the locally stored coin count, then queries the student's
 * info through NetEngine with a CoinsCallback that overwrites both label and store when the server
 * answers successfully. The title bar is a TitleView built in buildActionBar.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetEngine;
import com.dralenex.test.presentation.util.UserInfoUtil;

/**
 * 我的金币: 顶部是金币数, 下面是金币任务(TaskAdapter)和金币记录(RecordAdapter)
 */
public class MCoinsActivity extends BActivity {

    private TextView txtCoins;
    private ListView lvTask;
    private ListView lvRecord;

    @Override
    protected View buildActionBar() {
        TitleView titleView = new TitleView(this);
        titleView.setTxtTitle(getString(R.string.title_mcoins));
        return titleView.getRootView();
    }

    @Override
    protected int onCreateLayout() {
        return R.layout.activity_mcoins;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtCoins = (TextView) findViewById(R.id.txtCoins);
        lvTask = (ListView) findViewById(R.id.lvTask);
        lvRecord = (ListView) findViewById(R.id.lvRecord);

        lvTask.setAdapter(new TaskAdapter(this));
        lvRecord.setAdapter(new RecordAdapter(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 先显示本地记下的金币数, 再以服务器的为准
        txtCoins.setText(getString(R.string.format_coins, String.valueOf(SampleApplicationLike.getCoins())));
        // Queried on each resume, not only once, so coming back to this screen fetches the count
        // again; the callback holds on to txtCoins to show the result.
        NetEngine.execQueryInfo(UserInfoUtil.instance().getStudentPassportId(), new CoinsCallback(txtCoins));
    }

}
