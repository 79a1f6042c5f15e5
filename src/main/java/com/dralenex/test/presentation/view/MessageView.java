/*
 * Receives a MessageTitle and opens either a chat, given message type, access text, avatar, group
 * id and receiver id and name, or a message detail by position, id, title and description.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MessageTitle;

public interface MessageView extends BaseLoadDataView {
    void loadDataSuccess(MessageTitle msgTitle);

    void gotoMessageChatFragment( int msgType,String accessTxt,String contactityAvatar,String groupId ,String receiveUserId,String receiveUserName);

    void gotoMessageDetailFragment(int position, String msgId, String title, String description);
}
