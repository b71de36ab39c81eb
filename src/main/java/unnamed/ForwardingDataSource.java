/*
 * Delegates reading to an upstream source while counting the bytes read and caching the URI and
 * response headers that upstream reports after each open.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ForwardingDataSource implements DataSource3 {
    public long bytesRead;
    public Map<String, List<String>> responseHeaders;
    public final DataSource3 upstream;
    public Uri uri;

    @Override
    public final long open(DataSpecification dataSpec) throws IOException {
        // The requested URI and empty headers are stored first, so if upstream open throws, the
        // fields describe this request instead of the previous one.
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        long open = this.upstream.open(dataSpec);
        Uri uri2 = getUri();
        // After a successful open, upstream must report a URI, and a null one fails here with
        // NullPointerException.
        Objects.requireNonNull(uri2);
        this.uri = uri2;
        this.responseHeaders = getResponseHeaders();
        return open;
    }

    @Override
    public final void addTransferListener(TransitionListener2 transitionListener2) {
        Objects.requireNonNull(transitionListener2);
        this.upstream.addTransferListener(transitionListener2);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.upstream.read(bArr, i, i2);
        // -1 marks end of input and is not added. bytesRead is never reset, so it totals all reads
        // across opens.
        if (read != -1) {
            this.bytesRead += (long) read;
        }
        return read;
    }

    public ForwardingDataSource(DataSource3 dataSource3) {
        Objects.requireNonNull(dataSource3);
        this.upstream = dataSource3;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }
}
