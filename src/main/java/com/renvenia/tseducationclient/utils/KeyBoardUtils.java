/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager system service.
 */
package com.renvenia.tseducationclient.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * Requests the keyboard for the field with SHOW_FORCED, then also calls toggleSoftInput with
     * the SHOW_FORCED and HIDE_IMPLICIT_ONLY flags.
     */
    public  static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides by the field's window token with no flags.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
