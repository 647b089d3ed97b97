/*
 * Disk cache of byte streams: entries are written through a CacheSaver, read back as streams, and
 * optionally filtered by a TimeChecker.
 */
package com.solvania.cxl.cache;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 硬盘缓存抽象
 */
interface DiskCache {

    interface CacheSaver {

        void saveIn(OutputStream os) throws Exception;

    }

    interface TimeChecker {

        /**
         * Receives the entry's creation time in milliseconds; returning false makes get treat the
         * entry as absent.
         */
        boolean isAlive(long createTime);

    }

    InputStream get(String key);

    InputStream get(String key, TimeChecker timeChecker);

    void put(String key, CacheSaver saver);

    void remove(String key);

}
