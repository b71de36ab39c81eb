/*
 * Parses one buffer into a set holding a single entry: two null-terminated strings, two unsigned
 * longs, and all remaining bytes as the payload.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class ChunkDecoder extends AbstractEncoder {
    @Override
    public final ChunkSet createDecoder(ChunkContext format, ByteBuffer buffer) {
        ChunkSet.ChunkEntry[] emsgSamples = new ChunkSet.ChunkEntry[1];
        // Reading starts at index 0 of the backing array and stops at the buffer's limit, ignoring
        // the buffer's position, so the buffer must be array-backed.
        byte[] bytes = buffer.array();
        int bytesLimit = buffer.limit();
        ParsableByteArray emsg = new ParsableByteArray(bytes, bytesLimit);
        String schemeIdUri = emsg.readNullTerminatedString();
        Objects.requireNonNull(schemeIdUri);
        String value = emsg.readNullTerminatedString();
        Objects.requireNonNull(value);
        long timescale = emsg.readUnsignedLong();
        long id = emsg.readUnsignedLong();
        byte[] data = Arrays.copyOfRange(emsg.data, emsg.position, emsg.limit);
        emsgSamples[0] = new ChunkEntryImpl(schemeIdUri, value, timescale, id, data);
        return new ChunkSet(emsgSamples);
    }
}
