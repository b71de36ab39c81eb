/*
 * Compresses the bytes written to it with a java.util.zip.Deflater and writes the compressed
 * output into a buffered wrapper around another tm5 sink. v0 feeds the deflater one source segment
 * at a time and drains its output after each chunk. flush drains in SYNC_FLUSH mode and then
 * flushes downstream. close finishes the stream, ends the deflater and closes the downstream sink,
 * in that order. The sink owns the Deflater, so it cannot be used again after close.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class DeflaterSink implements tm5 {
    /**
     * Buffered wrapper from nx3.a around the downstream sink; compressed bytes go straight into
     * its buffer.
     */
    public final l30 bufferedSink;

    /**
     * Set once close has run, even when close throws, so a second close does nothing.
     */
    public boolean closed;

    public final Deflater deflater;

    public DeflaterSink(tm5 sink, Deflater deflater) {
        super();
        this.deflater = deflater;
        this.bufferedSink = nx3.a(sink);
    }

    @IgnoreJRERequirement
    public final void deflate(boolean syncFlush) {
        try {
            f30 buffer = this.bufferedSink.a();
            ja5 segment;
            while(true) {
                // Each pass takes the tail segment from p0(1) and lets the deflater fill it from
                // index c up to the segment capacity of 8192.
                segment = buffer.p0(1);
                int deflated;
                if(syncFlush) {
                    Deflater deflater = this.deflater;
                    byte[] data = segment.a;
                    int limit = segment.c;
                    // 2 is Deflater.SYNC_FLUSH
                    deflated = deflater.deflate(data, limit, 8192 - limit, 2);
                }
                else {
                    Deflater deflater = this.deflater;
                    byte[] data = segment.a;
                    int limit = segment.c;
                    deflated = deflater.deflate(data, limit, 8192 - limit);
                }
                // Output moves the segment end and the buffer size forward, and B() then emits it
                // downstream; the loop ends only when a pass yields nothing and the deflater wants
                // more input.
                if(deflated > 0) {
                    segment.c += deflated;
                    buffer.p += ((long)deflated);
                    this.bufferedSink.B();
                }
                else if(this.deflater.needsInput()) {
                    break;
                }
            }

            // A tail segment that got no bytes is unlinked, with the head set from segment.a(),
            // and passed to ma5.b, so no empty segment stays in the buffer.
            if(segment.b == segment.c) {
                buffer.o = segment.a();
                ma5.b(segment);
            }
        }
        catch(Throwable error) {
            // Checked exceptions from the downstream sink, such as IOException, pass through
            // unwrapped.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void close() throws IOException {
        if(this.closed) {
            return;
        }
        // All three steps run even if an earlier one throws; only the first error is kept, and it
        // is rethrown after closed is set.
        Throwable error = null;
        try {
            // finish marks the end of input, so the final deflate writes out the trailing
            // compressed data.
            this.deflater.finish();
            this.deflate(false);
        }
        catch(Throwable thrown) {
            error = thrown;
        }
        try {
            this.deflater.end();
        }
        catch(Throwable thrown) {
            if(error == null) {
                error = thrown;
            }
        }
        try {
            this.bufferedSink.close();
        }
        catch(Throwable thrown) {
            if(error == null) {
                error = thrown;
            }
        }

        this.closed = true;
        if(error != null) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void flush() throws IOException {
        // SYNC_FLUSH makes the deflater emit output for all input given so far, before the
        // downstream sink is flushed.
        this.deflate(true);
        this.bufferedSink.flush();
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.bufferedSink + ')';
    }

    @Override
    public void v0(f30 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        z44.b(source.p, 0, byteCount);
        long remaining;
        int chunk;
        for(remaining = byteCount; remaining > 0; remaining -= ((long)chunk)) {
            ja5 head = source.o;
            Intrinsics.checkNotNull(head);
            // A chunk is at most the readable bytes b..c of the head segment; for example, 10000
            // bytes over a head holding 8192 takes 8192 now and 1808 from the next segment.
            chunk = ((int)Math.min(remaining, head.c - head.b));
            this.deflater.setInput(head.a, head.b, chunk);
            // deflate(false) loops until the deflater needs input, so the whole chunk has been
            // read before its segment can be recycled below.
            this.deflate(false);
            source.p -= ((long)chunk);
            head.b += chunk;
            if(head.b == head.c) {
                source.o = head.a();
                ma5.b(head);
            }
        }
    }

    @Override
    public oc6 c() {
        return this.bufferedSink.c();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
