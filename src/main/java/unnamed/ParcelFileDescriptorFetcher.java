/*
 * Opens a content URI read-only through a ContentResolver and gives the LocalUriFetcher base the
 * ParcelFileDescriptor held by the resolver's AssetFileDescriptor. A null result from the resolver
 * becomes a FileNotFoundException; close releases the ParcelFileDescriptor, and getDataClass names
 * that type as the one produced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelFileDescriptorFetcher extends LocalUriFetcher<ParcelFileDescriptor> {
  public ParcelFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
    super(resolver, uri);
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFileDescriptor =
        contentResolver.openAssetFileDescriptor(uri, "r");
    if (assetFileDescriptor != null) {
      // The AssetFileDescriptor wrapper is not returned, only the descriptor it holds.
      return assetFileDescriptor.getParcelFileDescriptor();
    } else {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
  }

  @Override
  public final void close(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public final Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}
