/*
 * Glide fetcher for one asset path. loadData opens the path through the AssetManager using the
 * subclass's loadData, keeps the result in data and hands it to the callback, or passes the
 * IOException to onLoadFailed. cleanup later closes data with the subclass's closeData.
 */
package unnamed;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/**
 * A base class to load resources from the {@link AssetManager}.
 *
 * @param <T> The type of data returned for the asset.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public T data;
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            // Stored before the callback runs, so cleanup can still find and close it once the
            // consumer is done.
            data = loadData(assetManager, assetPath);
            callback.onDataReady(data);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        T data = this.data;
        // Null when no load has succeeded, so there is nothing to close.
        if (data == null) {
            return;
        }

        try {
            closeData(data);
        } catch (IOException e) {
            // Ignored, can't do much.
        }
    }

    /**
     * Cancelling does nothing; a load runs to completion inside the loadData call.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }

    public abstract void closeData(T data) throws IOException;

    public abstract T loadData(AssetManager assetManager, String path) throws IOException;
}
