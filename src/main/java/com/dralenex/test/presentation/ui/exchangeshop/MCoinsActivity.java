package com.dralenex.test.presentation.ui.exchangeshop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.presentation.ui.exchangeshop.gson.GsonParser;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetEngine;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;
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
        NetEngine.execQueryInfo(UserInfoUtil.instance().getStudentPassportId(), infoCallback);
    }

    private BaseCallback<String> infoCallback = new BaseCallback<String>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
        }

        @Override
        public void onResponse(String s) {
            InfoCard infoCard = GsonParser.parserFromString(s, InfoCard.class);
            if (infoCard != null && infoCard.success && infoCard.data != null) {
                SampleApplicationLike.setCoins(Integer.parseInt(infoCard.data.getVcoinCount()));
                txtCoins.setText(getString(R.string.format_coins, infoCard.data.getVcoinCount()));
            }
        }
    };

    /**
     * queryStudentInfoCard 的返回
     */
    private static class InfoCard {
        boolean success;
        StudentInfoCard data;
    }
}
