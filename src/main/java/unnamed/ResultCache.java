/*
 * A shared LruCache of CacheEntry values keyed by string and created with 20; cacheEntry skips a
 * null key without error.
 */
package unnamed;

public final class ResultCache {
    public static final ResultCache instance = new ResultCache();
    public final LruCache<String, CacheEntry> cache = new LruCache<>(20);

    public final void cacheEntry(String str, CacheEntry cacheEntry) {
        if (str != null) {
            this.cache.put(str, cacheEntry);
        }
    }
}
