/*
 * Receives loaded banners and handles a banner selection given its image URL and title.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.ListBanner;

import java.util.List;

public interface ListBannerView extends BaseLoadDataView {
    void loadListBannerDataSuccess(List<ListBanner> listBannerList);

    void onListBanner(String imageUrl, String title);
}
