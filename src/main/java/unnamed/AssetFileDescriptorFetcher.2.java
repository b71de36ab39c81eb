/*
 * Opens a content URI as a read-only AssetFileDescriptor through a ContentResolver, for the
 * LocalUriFetcher base to hand out and later release. openFile turns a null result from the
 * resolver into a FileNotFoundException, close releases the descriptor, and getDataClass reports
 * the type produced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {
  public AssetFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
    super(resolver, uri);
  }

  @Override
  public final AssetFileDescriptor openFile(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    // Mode "r" asks for read-only access; the resolver can return null, which is turned into an
    // exception below.
    AssetFileDescriptor assetFileDescriptor =
        contentResolver.openAssetFileDescriptor(uri, "r");
    if (assetFileDescriptor != null) {
      return assetFileDescriptor;
    } else {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
  }

  @Override
  public final void close(AssetFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public final Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }
}
