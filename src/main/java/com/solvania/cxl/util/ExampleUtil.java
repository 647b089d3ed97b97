/*
 * Blank-aware empty check; unlike StringUtil.isEmpty, text of only spaces counts as empty.
 */
package com.solvania.cxl.util;

public class ExampleUtil {

    /**
     * True for null and for text that is only blanks.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
