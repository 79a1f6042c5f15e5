/*
 * Receives loaded remedial classes and opens a chat for a chosen student info id and display name.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.RemedialClass;

import java.util.List;

public interface ContactView extends BaseLoadDataView {
    void loadDataSuccess(List<RemedialClass> remedialClassList);

    void gotoChatFragment(String studentInfoId, String displayName);
}
