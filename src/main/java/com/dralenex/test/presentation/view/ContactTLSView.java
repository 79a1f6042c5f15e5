/*
 * Load-data callbacks plus opening a chat for a student id and display name.
 */
package com.dralenex.test.presentation.view;

public interface ContactTLSView extends BaseLoadDataView {
    void gotoChatFragment(String studentId,String displayName);
}
