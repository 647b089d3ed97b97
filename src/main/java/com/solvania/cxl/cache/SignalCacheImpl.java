/*
 * String cache on top of DiskCacheImpl. put writes the value's UTF-8 bytes through a CacheSaver,
 * and get reads the stream back into a String. The age limit is a TimeChecker that compares the
 * current time with the entry's creation time.
 */
package com.solvania.cxl.cache;

import com.solvania.cxl.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class SignalCacheImpl implements SignalCache {

    private DiskCache diskCache;

    SignalCacheImpl(File cacheDir, int appVersion, int cacheSize) {
        diskCache = new DiskCacheImpl(cacheDir, appVersion, cacheSize);
    }

    @Override
    public String get(String key) {
        // An age limit of Long.MAX_VALUE accepts every stored entry.
        return get(key, Long.MAX_VALUE);
    }

    @Override
    public String get(String key, final long cacheTime) {
        return parseCache(diskCache.get(key, new DiskCache.TimeChecker() {
            @Override
            public boolean isAlive(long createTime) {
                // Example: with cacheTime 60000, an entry written 30 seconds ago passes and one
                // written two minutes ago is rejected.
                return System.currentTimeMillis() - createTime < cacheTime;
            }
        }));
    }

    private String parseCache(InputStream in) {
        if (in != null) {
            String response = null;
            try {
                // Any parse failure yields null, and the finally block closes the stream in every
                // case.
                response = StringUtil.parseInStream(in);
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            return response;
        } else {
            return null;
        }
    }

    @Override
    public void put(String key, final String value) {
        diskCache.put(key, new DiskCache.CacheSaver() {
            @Override
            public void saveIn(OutputStream os) throws Exception {
                // The bytes are UTF-8, the encoding get expects when it turns the stream back into
                // a String.
                os.write(value.getBytes("utf-8"));
            }
        });
    }

    @Override
    public void remove(String key) {
        diskCache.remove(key);
    }
}
