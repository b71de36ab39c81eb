/*
 * Contract for a media cache built on the media library's CacheSpan and ContentMetadata types and
 * addressed by a string key plus position and length. Spans are started for read-write, then
 * released, removed or committed as files, and a CacheListener receives add, remove and update
 * notifications.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

import java.io.File;
import java.io.IOException;

public interface MediaCache {

    public interface CacheListener {
        void onSpanAdded(MediaCache mediaCache, CacheSpan cacheSpan);

        void onSpanRemoved(CacheSpan span);

        void onSpanUpdated(MediaCache mediaCache, CacheSpan cacheSpan, CacheSpan cacheSpan2);
    }

    File getCacheFile(String key, long position, long length) throws CacheException;

    long getCacheSpace();

    ContentMetadata getContentMetadata(String key);

    void releaseSpan(CacheSpan span);

    void removeSpan(CacheSpan span);

    /**
     * Only this blocking variant declares InterruptedException, so its callers must handle
     * interruption; the non-blocking variant throws only CacheException.
     */
    CacheSpan startReadWrite(String key, long position, long length) throws InterruptedException, CacheException;

    CacheSpan startReadWriteNonBlocking(String key, long position, long length) throws CacheException;

    void commitFile(File file, long length) throws CacheException;

    void applyMetadataChanges(String key, MetadataChanges changes) throws CacheException;

    /**
     * Extends IOException, so callers can catch it like any other I/O failure.
     */
    public static class CacheException extends IOException {
        public CacheException(String message, Throwable cause) {
            super(message, cause);
        }

        public CacheException(Throwable cause) {
            super(cause);
        }

        public CacheException(String message) {
            super(message);
        }
    }
}
