/*
 * Asks to close one pushed knowledge item by its push log id, then receives success or an error
 * code and message.
 */
package com.dralenex.test.presentation.view;

public interface CloseSubjectGradePushKnowledgeItemView extends BaseLoadDataView {

    void closeSubjectGradePushKnowledgeItem(String pushLogId);

    void closeSubjectGradePushKnowledgeItemSuccess();

    void closeSubjectGradePushKnowledgeItemError(String errorCode, String errorMessage);

}
