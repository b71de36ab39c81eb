/*
 * Promotes a stored pack by moving its files from the directory for its start offset to the
 * directory for its end offset, then recording the change. The RangeError argument carries the
 * pack name, both offsets, the timestamp and the error code used at every step. The follow-up
 * steps run only once both file checks pass: a PackTask on the I/O executor, a version update
 * through the DAO, a metadata update, and finally an onError call to the callbacks with the code
 * and name.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackPromoter {

    public final CacheStore storage;
    public final ExecutorContext callbacksProvider;
    public final PackDao packDao;
    public final ExecutorContext ioExecutorProvider;
    public final PackMetadataStore packMetadataStore;


    public PackPromoter(
            CacheStore storage,
            ExecutorContext callbacksProvider,
            PackDao packDao,
            ExecutorContext ioExecutorProvider,
            PackMetadataStore packMetadataStore) {
        this.storage = storage;
        this.callbacksProvider = callbacksProvider;
        this.packDao = packDao;
        this.ioExecutorProvider = ioExecutorProvider;
        this.packMetadataStore = packMetadataStore;
    }

    /**
     * Moves the pack files to the directory of the new version and records the promotion.
     */
    public void promotePack(RangeError error) {
        File rawGeofencePackFile = storage.getPackDirectory(error.packName, error.startOffset, error.timestamp);
        // A missing source directory throws a PackException with the error code before any target
        // directory is created.
        if (!rawGeofencePackFile.exists()) {
            throw new PackException(String.format("Cannot find pack files to promote for pack %s at %s",
                    error.packName, rawGeofencePackFile.getAbsolutePath()),
                    error.errorCode);
        }

        File geofencePackFile = storage.getPackDirectory(error.packName, error.endOffset, error.timestamp);
        // we need to create the dir so we can move the raw pack to it
        //noinspection ResultOfMethodCallIgnored
        geofencePackFile.mkdirs();
        // A failed rename throws before any follow-up step runs, so the DAO and the metadata store
        // stay unchanged.
        if (!rawGeofencePackFile.renameTo(geofencePackFile)) {
            throw new PackException(String.format("Cannot promote pack %s from %s to %s",
                    error.packName, rawGeofencePackFile.getAbsolutePath(), geofencePackFile.getAbsolutePath()),
                    error.errorCode);
        }

        ((Executor) ioExecutorProvider.get()).execute(new PackTask(this, error, 2));
        packDao.execute(new PackVersionUpdate(packDao, error.packName, error.endOffset, error.timestamp));
        packMetadataStore.update(error.packName);
        ((PackCallbacks) callbacksProvider.get()).onError(error.errorCode, error.packName);
    }

}
