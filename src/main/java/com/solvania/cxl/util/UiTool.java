/*
 * Tests about a list's scroll position.
 */
package com.solvania.cxl.util;

import android.widget.AbsListView;

public class UiTool {

    /**
     * True when the list is empty or its first row is fully shown at the top.
     */
    public static boolean isReachTop(AbsListView list) {
        if (list.getChildCount() == 0) {
            return true;
        }
        // Comparing with the top padding rather than 0 treats the first row as fully shown when it
        // sits just below the padding.
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }
}
