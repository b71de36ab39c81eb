/*
 * Wraps another InputStream, set through the wrapped field, and forwards each call to it. The read
 * overloads and skip store any IOException in exception before rethrowing it, so the last such
 * failure can be inspected afterwards. available, close, mark and reset pass their failures
 * through without recording them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorTrackingInputStream extends InputStream {
    public static final ArrayDeque pool;
    /**
     * Must be set before any call: every method dereferences it and throws NullPointerException
     * while it is null.
     */
    public InputStream wrapped;
    /**
     * Holds the most recent failure from read or skip; a later successful call does not clear it.
     */
    public IOException exception;

    @Override public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override public void close() throws IOException {
        this.wrapped.close();
    }

    @Override public void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override public int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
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
            return this.wrapped.skip(count);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    static {
        char[] chars = CharTable.CHARS;
        pool = new ArrayDeque(0);
    }

    @Override public int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
