/*
 * Data source that reads through an upstream source and copies every byte it returns into a
 * DataSink. open resolves the length and opens the sink, read forwards and counts bytes, and close
 * shuts both ends. The remaining-byte count decides when reads report the end of the data.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TeeDataSource implements DataSource3 {
  public final DataSource3 upstream;
  public final DataSink sink;
  public boolean opened;
  public long bytesRemaining;

  public TeeDataSource(DataSource3 upstream, DataSink sink) {
    this.upstream = upstream;
    Objects.requireNonNull(sink);
    this.sink = sink;
  }

  @Override
  public void addTransferListener(TransitionListener2 transitionListener) {
    Objects.requireNonNull(transitionListener);
    upstream.addTransferListener(transitionListener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    bytesRemaining = upstream.open(dataSpec);
    // A zero-length open returns before the sink is opened, so close will not close it either.
    if (bytesRemaining == 0) {
      return 0;
    }
    // A length of -1 means the length is unknown.
    if (dataSpec.length == -1L && bytesRemaining != -1L) {
      // An unknown requested length is narrowed for the sink once upstream knows the real one; for
      // example, a resolved 4096 gives subrange(0, 4096).
      dataSpec = dataSpec.subrange(0, bytesRemaining);
    }
    opened = true;
    sink.open(dataSpec);
    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int max) throws IOException {
    // Once a known length has been fully read, this returns -1 without asking upstream again.
    if (bytesRemaining == 0) {
      return -1;
    } else {
      int read = upstream.read(buffer, offset, max);
      if (read > 0) {
        sink.write(buffer, offset, read);
        // An unknown length (-1) is never decremented, so reads go on until upstream itself
        // signals the end.
        if (bytesRemaining != -1L) {
          bytesRemaining -= read;
        }
      }
      return read;
    }
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    try {
      // The finally block closes the sink even if the upstream close throws, and the flag makes
      // that happen once per open.
      upstream.close();
    } finally {
      if (opened) {
        opened = false;
        sink.close();
      }
    }
  }
}
