/*
 * Shows text as a short toast; concatenating with an empty string turns a null text into the word
 * null.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context cc, String text) {
        Toast.makeText(cc, "" + text, Toast.LENGTH_SHORT).show();
    }
}
