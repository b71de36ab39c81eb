/*
 * Asset fetcher that opens the asset at a path as an InputStream and closes that stream on
 * release. getDataClass reports InputStream, and closeData expects exactly the object that
 * loadData returned.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamAssetFetcher extends AssetPathFetcher {
    public InputStreamAssetFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object loadData(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }
}
