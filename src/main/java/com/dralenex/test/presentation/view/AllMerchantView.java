/*
 * Screen callbacks for receiving a loaded merchant list and opening login for one chosen merchant.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MerchantInfo;

import java.util.List;

public interface AllMerchantView extends BaseLoadDataView {
    void loadSuccess(List<MerchantInfo> infoList);

    void gotoMerchantLogin(MerchantInfo info);
}
