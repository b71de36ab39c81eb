package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Delegates to the wrapped stream and keeps the last IOException thrown by a read or skip,
 * rethrowing it unchanged.
 */
public final class ErrorTrackingInputStream extends InputStream {
    public static final ArrayDeque pool;
    public InputStream wrapped;
    public IOException exception;

    @Override public int available() throws IOException {
        int count = this.wrapped.available();
        return count;
    }

    @Override public void close() throws IOException {
        this.wrapped.close();
    }

    /**
     * mark, reset, available and close pass straight through and record nothing.
     */
    @Override public void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override public boolean markSupported() {
        boolean supported = this.wrapped.markSupported();
        return supported;
    }

    @Override public int read() throws IOException {
        try {
            int value = this.wrapped.read();
            return value;
        } catch (IOException e) {
            // Stored before rethrowing, so the owner can inspect the failure even if the caller
            // swallows it.
            this.exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override public long skip(long count) throws IOException {
        try {
            count = this.wrapped.skip(count);
            return count;
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    static {
        char[] chars = CharTable.CHARS;
        ArrayDeque deque = new ArrayDeque(0);
        pool = deque;
    }

    @Override public int read(byte[] buffer) throws IOException {
        try {
            int count = this.wrapped.read(buffer);
            return count;
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            offset = this.wrapped.read(buffer, offset, length);
            return offset;
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
