/*
 * Declares a byte sink that is also a WritableByteChannel; most write and emit methods return a
 * ByteSink so calls can be chained, and buffer() exposes the Buffer2 behind it.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends RawSink, WritableByteChannel {
    /**
     * Returns a long instead of the sink, so it ends a chain of calls.
     */
    long writeAll(RawSource source) throws IOException;

    ByteSink emitCompleteSegments() throws IOException;

    ByteSink emitLong(long j) throws IOException;

    ByteSink emit() throws IOException;

    @Override
    void flush() throws IOException;

    Buffer2 buffer();

    ByteSink write(ByteString byteString) throws IOException;

    ByteSink write(byte[] bytes) throws IOException;

    ByteSink write(byte[] bytes, int offset, int count) throws IOException;

    ByteSink writeByte(int i) throws IOException;

    ByteSink writeDecimalLong(long j) throws IOException;

    ByteSink writeInt(int i) throws IOException;

    ByteSink writeShort(int i) throws IOException;

    ByteSink writeUtf8(String str) throws IOException;

    ByteSink writeUtf8Range(String str, int start, int end) throws IOException;
}
