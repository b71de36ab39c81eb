/*
 * Decompresses bytes from a buffered source with a java.util.zip.Inflater, writing the output
 * straight into the sink's tail segment. readInflated gives the inflater the source's head segment
 * and then skips however many bytes it used. read repeats this until output appears, the stream
 * finishes or needs a dictionary, or the source runs dry. `inputRemaining` carries the count of
 * bytes handed to the inflater from one call to the next, and close ends the inflater before
 * closing the source.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;
import okio.Okio;
import okio.SegmentPool;
import okio.Timeout;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public final Inflater inflater;
    public boolean closed;
    public final BufferedSource source;
    /**
     * The number of bytes from the source's head segment that the inflater has been given but not
     * yet reported as used.
     */
    public int inputRemaining;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    public InflaterSource(Source source, Inflater inflater) {
        BufferedSource bufferedSource = Okio.buffer(source);
        this.source = bufferedSource;
        this.inflater = inflater;
    }

    @Override // unnamed.Source
    public long read(Buffer2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // A call can produce zero bytes while input is still arriving, so the loop retries until
        // the source has nothing left.
        do {
            long readInflated = readInflated(sink, byteCount);
            if (readInflated > 0) {
                return readInflated;
            }
            if (this.inflater.finished() || this.inflater.needsDictionary()) {
                return -1L;
            }
        } while (!this.source.exhausted());
        // The source ended before the inflater reported that it had finished.
        throw new EOFException("source exhausted prematurely");
    }

    public final long readInflated(Buffer2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (!(byteCount >= 0)) {
            String message = StringConcat.concat("byteCount < 0: ", byteCount);
            throw new IllegalArgumentException(message.toString());
        }
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        if (byteCount == 0) {
            return 0L;
        }
        try {
            // The tail has at least one free byte, and `min` keeps the output within the 8192-byte
            // segment's free space.
            BufferSegment tail = sink.writableSegment(1);
            int min = (int) Math.min(byteCount, 8192 - tail.limit);
            // Feed the inflater with the next segment of compressed input.
            if (this.inflater.needsInput() && !this.source.exhausted()) {
                BufferSegment bufferSegment = this.source.getBuffer().head;
                Intrinsics.checkNotNull(bufferSegment);
                int limit = bufferSegment.limit;
                int pos = bufferSegment.pos;
                int count = limit - pos;
                this.inputRemaining = count;
                this.inflater.setInput(bufferSegment.data, pos, count);
            }
            int inflate = this.inflater.inflate(tail.data, tail.limit, min);
            int remainingBefore = this.inputRemaining;
            if (remainingBefore != 0) {
                // If 100 bytes were handed over and getRemaining reports 30, then 70 are skipped
                // in the source so that they are not fed to the inflater again.
                int consumed = remainingBefore - this.inflater.getRemaining();
                this.inputRemaining -= consumed;
                this.source.skip(consumed);
            }
            if (inflate > 0) {
                tail.limit += inflate;
                sink.size += inflate;
                return inflate;
            }
            // When nothing was inflated, a tail that holds no data is unlinked and recycled so the
            // sink is not left with an empty segment.
            if (tail.pos == tail.limit) {
                sink.head = tail.unlink();
                SegmentPool.recycle(tail);
            }
            return 0L;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    @Override // unnamed.Source
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Releases the inflater's native resources before the flag is set and the source is
        // closed. A second call does nothing.
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override // unnamed.Source
    public Timeout timeout() {
        return this.source.timeout();
    }
}
