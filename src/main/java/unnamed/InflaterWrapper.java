/*
 * Links a buffer to an Inflater through an InflaterSource, so compressed bytes written into the
 * buffer come out inflated when the source is read. Closing the wrapper closes that source.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class InflaterWrapper implements Closeable {
    public final boolean nowrap;
    public final Buffer2 buffer = new Buffer2();
    public final Inflater inflater;
    public final InflaterSource inflaterSource;

    public InflaterWrapper(boolean noWrap) {
        this.nowrap = noWrap;
        // Passing true makes the Inflater expect raw deflate data with no zlib header or checksum.
        this.inflater = new Inflater(true);
        this.inflaterSource = new InflaterSource((kq5) this.buffer, this.inflater);
    }

    @Override
    public void close() throws IOException {
        this.inflaterSource.close();
    }
}
