/*
 * Converts a byte array into a ByteBuffer that shares it, so later changes to the array show in
 * the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteArrayToBufferConverter implements DataConverter {
    @Override
    public final Object convert(Object obj, ConvertOptions options) {
        // The options are ignored; input that is not a byte[] fails the cast with
        // ClassCastException.
        return ByteBuffer.wrap((byte[]) obj);
    }
}
