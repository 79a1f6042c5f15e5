/*
 * Hides the on-screen keyboard for an Activity or a BaseFragment by passing a window token to
 * InputMethodManager.hideSoftInputFromWindow. The fragment overload first clears focus from a
 * focused EditText. Both overloads do nothing when their target is null or on its way out.
 */
package com.dralenex.test.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dralenex.test.presentation.ui.BaseFragment;

public class SoftKeyBoardUtil {

    public static void dismissSoftKeyboard(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // peekDecorView returns null while the window has no decor view yet, and then there is
            // no token to hide the keyboard with.
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void dismissSoftKeyboard(BaseFragment baseFragment) {
        // getActivity is used twice below, so the fragment must still be attached to an activity
        // when this runs.
        if (baseFragment != null && !baseFragment.isRemoving()) {
            InputMethodManager imm = (InputMethodManager) baseFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = baseFragment.getActivity().getCurrentFocus();
            // Clearing focus first means no text field is left focused after the keyboard closes.
            // The token below is still read from this same view.
            if (view instanceof EditText){
                EditText editText=(EditText)view;
                editText.clearFocus();
            }
            // With no focused view there is no window token, so the keyboard is left as it is.
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
