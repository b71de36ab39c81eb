package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * Buffers characters and sends each completed line to Log.d under the tag. The newline itself is
 * never logged.
 */
public final class LogWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
    }

    /**
     * An empty buffer logs nothing, so repeated newlines or a flush right after a newline add no
     * blank log lines.
     */
    public final void flushBuffer() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder sb = this.buffer;
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer
    public void write(char[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = b[off + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }

    /**
     * Logs a message under the tag "name-id" (id: the identity hash of the object that logs); the
     * callers check the log flags first.
     */
    public static void write(String name, String separator, int id, String message) {
        Log.d(name + separator + id, message);
    }

    @Override // java.io.Writer, java.io.Flushable
    public void flush() {
        flushBuffer();
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        flushBuffer();
    }
}
