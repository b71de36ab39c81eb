/*
 * LRU eviction for a media cache: spans sit in a timestamp-ordered set along with their summed
 * length, and adding a span or starting a file evicts the oldest spans until the total fits.
 */
package unnamed;

import java.util.TreeSet;

public final class SizeLimitedCacheEviction implements CacheEvictionPolicy {
    public long currentSize;
    public final TreeSet<CachedSpan> lruOrder = new TreeSet<>(SortComparator.BY_TIMESTAMP);

    @Override
    public final void onSpanTouched(MediaCache mediaCache, CachedSpan oldSpan, CachedSpan newSpan) {
        // Removing and then re-adding puts the span at its new timestamp position and keeps
        // currentSize correct.
        onSpanRemoved(oldSpan);
        onSpanAdded(mediaCache, newSpan);
    }

    @Override
    public final void onSpanRemoved(CachedSpan span) {
        this.lruOrder.remove(span);
        this.currentSize -= span.length;
    }

    @Override
    public final void onSpanAdded(MediaCache mediaCache, CachedSpan span) {
        this.lruOrder.add(span);
        this.currentSize += span.length;
        evictCache(mediaCache, 0L);
    }

    // Evicts the oldest spans until the required space fits within 100 MiB
    public final void evictCache(MediaCache mediaCache, long j) {
        // The loop makes progress only if releaseSpan leads to onSpanRemoved for that span. E.g.
        // with 99 MiB cached and a 2 MiB file starting, the oldest spans are released until at
        // most 98 MiB remain.
        while (this.currentSize + j > 104857600L && !this.lruOrder.isEmpty()) {
            mediaCache.releaseSpan(this.lruOrder.first());
        }
    }

    @Override
    public final void onCacheInitialized() {
    }

    @Override
    public final void onStartFile(MediaCache mediaCache, long j) {
        if (j != -1L) {
            evictCache(mediaCache, j);
        }
    }
}
