/*
 * Textbook-specific empty, success and error callbacks on top of the inherited ones, plus opening
 * the paper of a textbook and handling a banner by id and title.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MyTextBook;

import java.util.List;

public interface MyTextBookView extends BaseLoadDataView {
    void loadMyTextBookNoData();

    void loadMyTextBookDataSuccess(List<MyTextBook> myTextBookList);

    void showMyTextBookError(String errorCode, String errorMessge);

    void myTextBookGoToPaper(MyTextBook myTextBook);

    void onListBanner(String Id, String title);
}
