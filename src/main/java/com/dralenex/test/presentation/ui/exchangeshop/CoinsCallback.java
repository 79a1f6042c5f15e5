/*
 * Handles the student info card response. The JSON string is parsed by GsonParser into InfoCard,
 * and only when success is true and data is present does the callback store the coin count in
 * SampleApplicationLike and show it, formatted, in the given TextView. Error responses and
 * unsuccessful replies leave both the shown and stored values as they were.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.presentation.ui.exchangeshop.gson.GsonParser;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;

/**
 * queryStudentInfoCard 的回调(兑换商城和我的金币共用): 记下服务器的金币数, 显示在 txtCoins 上
 */
class CoinsCallback extends BaseCallback<String> {

    private final TextView txtCoins;

    CoinsCallback(TextView txtCoins) {
        this.txtCoins = txtCoins;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

    @Override
    public void onResponse(String s) {
        InfoCard infoCard = GsonParser.parserFromString(s, InfoCard.class);
        if (infoCard != null && infoCard.success && infoCard.data != null) {
            // vcoinCount arrives as a string: it is parsed to an int for storage but shown exactly
            // as received.
            SampleApplicationLike.setCoins(Integer.parseInt(infoCard.data.getVcoinCount()));
            txtCoins.setText(txtCoins.getContext().getString(R.string.format_coins, infoCard.data.getVcoinCount()));
        }
    }

    /**
     * queryStudentInfoCard 的返回
     */
    private static class InfoCard {
        boolean success;
        StudentInfoCard data;
    }
}
