/*
 * Contract for filling length bytes of a buffer from offset; reads may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {
    public int read(byte[] buffer, int offset, int length) throws IOException;
}
