/*
 * Caches async typeface load results per font and loader cache key, guarding both caches with one
 * lock. Null results go into permanentCache and non-null results into resultCache, and lookups
 * check resultCache first. runCached releases the lock while its block runs, so two callers
 * missing the same key may both run the block, and the later put wins.
 */
package unnamed

class TypefaceLoader2 {
    val resultCache = ResultCache<Key, AsyncTypefaceResult>()
    val permanentCache = PermanentCache<Key, AsyncTypefaceResult>()
    val lock = CacheLock()

    fun put(font: FontSpec, loader: PlatformLoader, result: Any?) {
        // The loader key is part of the cache key
        val key = Key(font, loader.cacheKey())
        synchronized(lock) {
            if (result == null) {
                permanentCache.put(key, AsyncTypefaceResult(null))
            } else {
                resultCache.put(key, AsyncTypefaceResult(result))
            }
        }
    }

    suspend fun runCached(font: FontSpec, loader: PlatformLoader, block: suspend () -> Any?): Any? {
        val key = Key(font, loader.cacheKey())
        // forever is fixed at false, so non-null results from runCached always land in
        // resultCache.
        val forever = false
        synchronized(lock) {
            // A stored AsyncTypefaceResult(null) returns null without rerunning the block; the
            // wrapper is what tells a cached null apart from a miss.
            val cached = resultCache.get(key) ?: permanentCache.get(key)
            if (cached != null) {
                return cached.result
            }
        }
        val result = block()
        synchronized(lock) {
            if (result == null) {
                permanentCache.put(key, AsyncTypefaceResult(null))
            } else if (forever) {
                permanentCache.put(key, AsyncTypefaceResult(result))
            } else {
                resultCache.put(key, AsyncTypefaceResult(result))
            }
        }
        return result
    }

    data class AsyncTypefaceResult(val result: Any?)

    data class Key(val font: FontSpec, val loaderKey: Any?)
}
