package unnamed;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A base class for loading resource types from Uris using a {@link
 * android.content.ContentResolver}.
 *
 * @param <T> The type of data that will be obtained for the given resource.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  public final Uri uri;
  public final ContentResolver contentResolver;
  public T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(Priority priority, DataCallback<? super T> callback) {
    try {
      // Stored in the field so cleanup() can close it later. If openFile throws, data keeps its
      // earlier value, which is null on a first load.
      data = openFile(uri, contentResolver);
      callback.onDataReady(data);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
        Log.d("LocalUriFetcher", "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
    }
  }

  @Override
  public final void cleanup() {
    // Only an opened value is closed, and close failures are swallowed, so cleanup never throws.
    if (data != null) {
      try {
        close(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public final void cancel() {
    // Do nothing.
  }

  @Override
  public final DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  public abstract void close(T data) throws IOException;

  public abstract T openFile(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
