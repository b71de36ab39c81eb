/*
 * Null-object data source shared through INSTANCE. open always throws IOException and read always
 * throws UnsupportedOperationException. Listeners are ignored, close does nothing, the headers are
 * an empty map and the Uri is null.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * A {@link DataSource3} that cannot be opened.
 */
public final class DummyDataSource implements DataSource3 {

  public static final DummyDataSource INSTANCE = new DummyDataSource();

  @Override
  public long open(RequestSpec dataSpec) throws IOException {
    throw new IOException("DummyDataSource cannot be opened");
  }

  @Override
  public void addTransferListener(TransferObserver transferListener) {}

  @Override
  public Map getResponseHeaders() {
    return Collections.emptyMap();
  }

  @Override
  public void close() {}

  @Override
  public Uri getUri() {
    return null;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) {
    throw new UnsupportedOperationException();
  }
}
