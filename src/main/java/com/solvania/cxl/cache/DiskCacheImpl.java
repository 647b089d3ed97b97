/*
 * Keeps byte-stream entries in a DiskLruCache with one value per entry, hashing every caller key
 * with Md5 first. A write goes through an Editor that the CacheSaver fills, and then it is
 * committed. A read returns the stream of value 0, unless a TimeChecker rejects the value file's
 * last-modified time. If the cache fails to open, cache stays null, so put and remove do nothing
 * and get returns null.
 */
package com.solvania.cxl.cache;

import com.jakewharton.disklrucache.DiskLruCache;
import com.solvania.cxl.util.Md5;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class DiskCacheImpl implements DiskCache {

    private DiskLruCache cache;

    /**
     *
     * @param directory 缓存存放的目录
     * @param appVersion app 版本号
     * @param diskSize  最大大小
     */
    public DiskCacheImpl(File directory, int appVersion, int diskSize) {
        try {
            // Value count 1 means each entry holds a single stream at index 0. An IOException is
            // swallowed and leaves cache null.
            cache = DiskLruCache.open(directory, appVersion, 1, diskSize);
        } catch (IOException e) {
        }
    }

    @Override
    public void put(String key, CacheSaver saver) {
        if (cache == null || saver == null)
            return;
        // get and remove hash keys the same way, so entries written here are found by them.
        key = Md5.encode(key);
        DiskLruCache.Snapshot snapshot = null;
        DiskLruCache.Editor edit = null;
        OutputStream os = null;
        try {
            snapshot = cache.get(key);
            // The existing entry is closed and removed first, so the write starts from an empty
            // entry.
            if (snapshot != null) {
                snapshot.close();
                cache.remove(key);
            }
            edit = cache.edit(key);
            // DiskLruCache returns null while another edit of the same key is in progress; the
            // write is then skipped.
            if (edit != null) {
                os = edit.newOutputStream(0);
                saver.saveIn(os);
                edit.commit();
                // Flushing writes the journal, so the committed entry is recorded on disk.
                cache.flush();
            }
        } catch (Exception e) {
            // A failure, including one thrown by saveIn, aborts the edit so that no partial value
            // is committed. The exception never reaches the caller.
            try {
                edit.abort();
            } catch (Exception e1) {
            }
        } finally {
            // Closes the stream after either commit or abort; a failure here is ignored.
            try {
                os.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public InputStream get(String key) {
        return get(key, null);
    }

    @Override
    public InputStream get(String key, TimeChecker timeChecker) {
        if (cache == null)
            return null;
        key = Md5.encode(key);
        // The age check runs before the lookup and uses the file's modification time. A missing
        // file gives createTime 0, and the lookup then returns null anyway.
        if (timeChecker != null && !timeChecker.isAlive(getCreateTime(key)))
            return null;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = cache.get(key);
        } catch (IOException e) {
        }
        if (snapshot != null) {
            // The caller receives the stream of value 0 and is expected to close it.
            return snapshot.getInputStream(0);
        }
        return null;
    }

    /**
     * Returns the last-modified time of the entry's value file in milliseconds, or 0 when that
     * file does not exist.
     */
    private long getCreateTime(String key) {
        File file = new File(genCacheFilename(key));
        if (file != null && file.exists()) {
            return file.lastModified();
        }
        return 0;
    }

    private String genCacheFilename(String key) {
        // Builds directory/hashedKey.0, the file DiskLruCache uses for value 0 of a committed
        // entry.
        return cache.getDirectory().getAbsolutePath() + "/" + key + ".0";
    }

    @Override
    public void remove(String key) {
        // A null key is ignored; an IOException is printed, not thrown.
        if (cache == null || key == null)
            return;
        try {
            cache.remove(Md5.encode(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
