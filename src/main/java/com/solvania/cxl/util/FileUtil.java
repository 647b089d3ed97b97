/*
 * Joins directory and file names, and copies an input stream into a file.
 */
package com.solvania.cxl.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Joins a directory and a name with the path separator.
     */
    public static String linkFileName(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /**
     * Writes the stream to path, replacing any file there, and closes the stream.
     */
    public static void writeFile(String path, InputStream in) throws IOException {
        OutputStream out = new FileOutputStream(path);
        try {
            // Copies in 8 KiB chunks and writes only the n bytes each read returned, so stale
            // buffer bytes from an earlier read are not written after a short final read.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            // Both streams close in finally, so the caller must not use in after this call,
            // whether it returns or throws.
            out.close();
            in.close();
        }
    }
}
