/*
 * Opens a C2C chat by user id, name and avatar, or a group by peer, name, group type and avatar.
 */
package com.dralenex.test.presentation.view;

public interface MessageTLSView extends BaseLoadDataView {
    void gotoC2C(String userId ,String userName ,String receiveUserAvatar);
    void gotoGroup(String peer,String Name,String groupType,String groupAvatar);
}
