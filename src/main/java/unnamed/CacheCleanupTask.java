/*
 * Walks each cache directory reported by the CacheStore passed in as cache. For each one it
 * compares a value computed from the directory with the stored metadata version and drops a marker
 * file when they differ, then hands every child entry to CacheStore.delete.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class CacheCleanupTask implements Runnable {
    public final Object cache;

    // Writes a staleness marker into cache directories whose computed value differs from the stored version.
    @Override
    public final void run() {
        // cache must be a CacheStore; any other object fails here with a ClassCastException before
        // any directory is touched.
        CacheStore cacheStore = (CacheStore)this.cache;
        for (File file : (ArrayList<File>) cacheStore.getCacheDirectories()) {
            // Entries whose listFiles returns null, such as plain files or unreadable directories,
            // are skipped entirely.
            if (file.listFiles() != null) {
                CacheStore.delete(file);
                long directoryKey = CacheStore.computeSize(file, false);
                if (cacheStore.metadata.getVersion() != directoryKey) {
                    File marker = new File(new File(file, String.valueOf(directoryKey)), "stale.tmp");
                    try {
                        marker.createNewFile();
                    } catch (IOException e) {
                        CacheStore.logger.warn("Could not write staleness marker.");
                    }
                }
                File[] files = file.listFiles();
                // The listing is taken again after the marker step, and a null result becomes an
                // empty array, so the loop then does nothing.
                for (File f : files != null ? files : new File[0]) {
                    CacheStore.delete(f);
                }
            }
        }
    }

    public CacheCleanupTask(Object cache) {
        this.cache = cache;
    }
}
