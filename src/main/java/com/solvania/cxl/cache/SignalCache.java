/*
 * String cache whose get can reject entries older than a given age.
 */
package com.solvania.cxl.cache;

public interface SignalCache extends AbsCache<String> {

    String get(String key, long cacheTime);
}
