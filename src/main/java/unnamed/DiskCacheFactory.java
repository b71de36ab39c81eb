/*
 * Cache factory holding a listener and a fixed maximum size of 262144000, which equals 250 × 1024
 * × 1024.
 */
package unnamed;

public class DiskCacheFactory implements CacheStore.Factory {
    public final DiskCacheListener listener;
    public final long maxCacheSize = 262144000;

    public DiskCacheFactory(DiskCacheListener diskCacheListener) {
        this.listener = diskCacheListener;
    }

    public interface DiskCacheListener {
    }
}
