/*
 * Asset fetcher whose data type is AssetFileDescriptor: loadData opens the descriptor through the
 * AssetManager, and closeData closes it.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens an asset as an AssetFileDescriptor. closeData receives the object that loadData returned.
 */
public final class AssetFileDescriptorFetcher extends AssetPathFetcher {
    public AssetFileDescriptorFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object loadData(AssetManager assetManager, String str) throws IOException {
        // openFd works only for assets stored uncompressed in the package; compressed ones throw.
        return assetManager.openFd(str);
    }
}
