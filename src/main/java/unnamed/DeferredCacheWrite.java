/*
 * Packages a cache write to run later: when run, it reads the source's current writer and passes
 * it the url together with the start and end offsets captured at construction.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

public final class DeferredCacheWrite implements Runnable {

    public final CacheWriter.Source source;

    public final String url;
    public final long startOffset;
    public final long endOffset;

    public DeferredCacheWrite(CacheWriter.Source source, String url,
                              long startOffset, long endOffset) {
        this.source = source;
        this.url = url;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final void run() {
        CacheWriter writer = source.writer;
        int marker = CacheState.marker;
        writer.write(url, startOffset, endOffset);
    }
}
