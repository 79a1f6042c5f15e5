/*
 * Standalone callbacks that receive an ErrorCollect list and open a message room fragment for a
 * peer string.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.ErrorCollect;

import java.util.List;

public interface MessageTitleView{
    void loadDataSuccess(List<ErrorCollect> errorCollectList);
    void gotoMessageRoomFragment(String peerStr);
}
