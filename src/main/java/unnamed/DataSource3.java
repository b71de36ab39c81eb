package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Reads data from URI-identified resources. */
public interface DataSource3 extends ByteReader {

    /** Factory for {@link DataSource3} instances. */
    interface DataSourceFactory {
        /** Creates a new {@link DataSource3} instance. */
        DataSource3 create();
    }

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    void addTransferListener(TransferListener2 transferListener);

    long open(DataSpec dataSpec) throws IOException;

    /**
     * Close, like open, can fail with IOException, so callers must handle both.
     */
    void close() throws IOException;
}
