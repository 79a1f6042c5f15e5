/*
 * Click callback passing an item's id and name, and its secret id and content.
 */
package com.dralenex.test.presentation.view;

public interface ChangePwdSelectItemView {
    void onItemClick(String Id, String name, String secret_id, String secret_content);
}
