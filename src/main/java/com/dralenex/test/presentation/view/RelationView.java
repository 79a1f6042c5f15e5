/*
 * Receives a Relation and opens a message chat with student type, teaching type and teacher id.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.Relation;

public interface RelationView extends BaseLoadDataView {
    void loadDataSuccess(Relation relation);

    void gotoMessageChatFragment(String studentType, String teachingType, String teacherId);
}
