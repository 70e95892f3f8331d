package cache;

import android.util.LruCache;

/**
 * Keeps at most maxEntries entries; once full, putting a new key drops the least recently used
 * one.
 */
public class BoundedCache {

    private final LruCache<Object, Object> cache;

    public BoundedCache(int maxEntries) {
        this.cache = new LruCache<Object, Object>(maxEntries);
    }

    /**
     * Returns null on a miss.
     */
    public Object get(Object key) {
        return cache.get(key);
    }

    public void put(Object key, Object value) {
        cache.put(key, value);
    }
}
