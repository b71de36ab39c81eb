/*
 * Builds a raw-deflate pipeline in which a Deflater writes through DeflaterSink into an in-memory
 * buffer. Closing this object closes the sink.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterCompressor implements Closeable {
    public final boolean noContextTakeover;
    public final Buffer2 buffer;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;

    @Override
    public final void close() throws IOException {
        this.deflaterSink.close();
    }

    public DeflaterCompressor(boolean z) {
        this.noContextTakeover = z;
        this.buffer = new Buffer2();
        // Level -1 is the default compression level, and true drops the zlib header and checksum.
        this.deflater = new Deflater(-1, true);
        this.deflaterSink = new DeflaterSink(this.buffer, this.deflater);
    }
}
