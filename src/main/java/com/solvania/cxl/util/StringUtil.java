/*
 * Null-safe string tests and reading a whole stream as text.
 */
package com.solvania.cxl.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        // Whitespace counts as content here: " " is not empty, unlike in ExampleUtil.isEmpty.
        return s == null || s.length() == 0;
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Reads the whole stream as UTF-8 text. The caller closes the stream.
     */
    public static String parseInStream(InputStream in) throws IOException {
        // All bytes are collected before decoding, so a multi-byte UTF-8 character split across
        // two reads still decodes correctly.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("utf-8");
    }
}
