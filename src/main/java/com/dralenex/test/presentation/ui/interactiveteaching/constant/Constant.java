/*
 * Holds one shared static integer constant whose value is 20.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.constant;

public class Constant {
    /**
     * pageSize
     */
    public static final int PAGESIE = 20;
}
