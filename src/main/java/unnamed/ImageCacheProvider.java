/*
 * Lazily builds one shared ImageDiskCache for the app and returns it each time the callback
 * completes. The holder's static field is read and filled under a lock on the holder, so the first
 * call creates the cache and later calls return the stored instance. Creation makes an image_cache
 * directory under the app cache dir and sizes the cache from that volume's block statistics, using
 * a fixed minimum when those statistics can't be read.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import java.io.File;

public final class ImageCacheProvider extends Lambda implements CompletionCallback {
    public final ServiceContainer.Config owner;

    @Override
    public final Object onComplete() {
        ImageCacheSingletonInstance instance = ImageCacheSingletonInstance.INSTANCE;
        Context context = this.owner.appContext;
        ImageDiskCache cache;
        // Checking the field inside the lock stops two concurrent first calls from each creating a
        // cache.
        synchronized (instance) {
            cache = ImageCacheSingletonInstance.cache;
            if (cache == null) {
                StorageFileSystem fileSystem = StorageFileSystems.DEFAULT;
                // A 10 MB fallback, kept if StatFs throws below.
                long maxSize = 10485760L;
                TaskDispatcher dispatcher = DispatcherPool.io;
                Bitmap.Config[] configs = BitmapConfigs.VALUES;
                File cacheDir = context.getCacheDir();
                cacheDir.mkdirs();
                File file = FilePaths.resolve(cacheDir, "image_cache");
                StoragePath.Factory factory = StoragePath.FACTORY;
                StoragePath directory = StoragePath.Factory.of(file);
                try {
                    // 2% of the volume, kept between 10 MB and 250 MB
                    StatFs stats = new StatFs(cacheDir.getAbsolutePath());
                    // Multiplying the block count by 0.02 first makes the product a double, so a
                    // large volume can't overflow a long. Example: a 64 GiB volume gives
                    // 68719476736 × 0.02 ≈ 1374389534 bytes, clamped down to 262144000; a 256 MiB
                    // volume gives about 5.4 MB, raised to 10485760.
                    maxSize = RangeUtils.coerceIn((long) (stats.getBlockCountLong() * 0.02 * stats.getBlockSizeLong()), 10485760L, 262144000L);
                } catch (Exception ignored) {
                }
                cache = new ImageDiskCache(maxSize, directory, fileSystem, dispatcher);
                ImageCacheSingletonInstance.cache = cache;
            }
        }
        return cache;
    }

    public ImageCacheProvider(ServiceContainer.Config owner) {
        // An arity of 0 matches the no-argument onComplete.
        super(0);
        this.owner = owner;
    }
}
