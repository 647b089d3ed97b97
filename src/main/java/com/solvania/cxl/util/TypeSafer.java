/*
 * Trims spaces before parsing, so " 42 " gives 42.
 */
package com.solvania.cxl.util;

/**
 * Parsing that never throws: null or malformed text gives 0.
 */
public class TypeSafer {

    public static int parseInt(String s) {
        try {
            // Catching Exception covers both the NullPointerException from trim on null and
            // NumberFormatException, e.g. "12a" or a value above 2147483647.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String s) {
        try {
            // Float.parseFloat also accepts forms such as "1e3" and "NaN", which are returned as
            // parsed.
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Null becomes "".
     */
    public static String safeText(String s) {
        return s == null ? "" : s;
    }
}
