package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream at the end of its use; a failure to close leaves nothing to do, so it is dropped.
 */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
