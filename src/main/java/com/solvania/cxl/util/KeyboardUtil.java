/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.solvania.cxl.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * The view should already hold input focus for the request to take effect; SHOW_IMPLICIT marks
     * it as not explicitly asked for by the user.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard of the activity's focused view; does nothing when no view has focus.
     */
    public static void hideKeyboard(Activity act) {
        View focus = act.getCurrentFocus();
        if (focus != null) {
            // The focused view's window token tells the system which window's keyboard to close.
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
