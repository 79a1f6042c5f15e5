/*
 * Click callback passing a chosen item's id and name.
 */
package com.dralenex.test.presentation.view;

public interface PersonalInfoItemView {
    void onItemClick(String Id, String name);
}
