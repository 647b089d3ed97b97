/*
 * String-keyed cache contract: look up, store and remove values of one type.
 */
package com.solvania.cxl.cache;

//缓存抽象类
interface AbsCache<V> {

    V get(String key);

    void put(String key, V value);

    void remove(String key);

}
