/*
 * Builds and parses pssh boxes. A box holds a size, the type word, a version-and-flags word, a
 * 16-byte system id, an optional counted key-id list, then a length-prefixed payload.
 * buildPsshAtom writes version 1 when key ids are given and version 0 otherwise. parse accepts
 * only versions 0 and 1 and returns null on any size, type or length mismatch.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class PsshAtomUtil {

    public static final class PsshData {
        public final byte[] data;
        public final UUID uuid;
        public final int version;

        public PsshData(UUID uuid, int version, byte[] data) {
            this.uuid = uuid;
            this.version = version;
            this.data = data;
        }
    }

    public static byte[] buildPsshAtom(UUID systemId, UUID[] keyIds, byte[] data) {
        int dataSize = data != null ? data.length : 0;
        // The 32 bytes cover the size, type, version word, 16-byte system id and 4-byte data
        // length. Key ids add a 4-byte count plus 16 bytes each. For two key ids and 10 data bytes
        // the total is 10 + 32 + 36 = 78.
        int psshBoxLength = dataSize + 32;
        if (keyIds != null) {
            psshBoxLength += (keyIds.length * 16) + 4;
        }
        ByteBuffer psshBuffer = ByteBuffer.allocate(psshBoxLength);
        psshBuffer.putInt(psshBoxLength);
        // "pssh" box type
        psshBuffer.putInt(1886614376);
        // 16777216 is 1 shifted left by 24, which puts version 1 in the top byte with all flag
        // bits zero.
        psshBuffer.putInt(keyIds != null ? 16777216 : 0);
        psshBuffer.putLong(systemId.getMostSignificantBits());
        psshBuffer.putLong(systemId.getLeastSignificantBits());
        if (keyIds != null) {
            psshBuffer.putInt(keyIds.length);
            for (UUID keyId : keyIds) {
                psshBuffer.putLong(keyId.getMostSignificantBits());
                psshBuffer.putLong(keyId.getLeastSignificantBits());
            }
        }
        // For null or empty data no length is written. The four reserved bytes stay zero, so the
        // box still ends with a zero data length.
        if (data != null && data.length != 0) {
            psshBuffer.putInt(data.length);
            psshBuffer.put(data);
        }
        return psshBuffer.array();
    }

    public static PsshData parse(byte[] atom) {
        ParsableByteArray atomData = new ParsableByteArray(atom);
        // Fewer than 32 bytes cannot hold the fixed header and the data length.
        if (atomData.limit < 32) {
            return null;
        }
        atomData.setPosition(0);
        // The declared size must equal the whole array: the bytes remaining after the 4-byte size
        // field, plus 4.
        if (atomData.readInt() != atomData.limit - atomData.position + 4) {
            return null;
        }
        // "pssh" box type
        if (atomData.readInt() != 1886614376) {
            return null;
        }
        // The version is the top byte of the word; the lower 24 flag bits are discarded.
        int version = atomData.readInt() >> 24 & 0xff;
        if (version > 1) {
            Logger.log(37, "Unsupported pssh version: ", version, "PsshAtomUtil");
            return null;
        }
        UUID uuid = new UUID(atomData.readLong(), atomData.readLong());
        if (version == 1) {
            // Version 1 key ids are skipped rather than returned, 16 bytes for each counted id.
            atomData.skipBytes(atomData.readUnsignedIntToInt() * 16);
        }
        int dataSize = atomData.readUnsignedIntToInt();
        // The payload must run exactly to the end of the array; any extra or missing bytes make
        // the result null.
        if (dataSize != atomData.limit - atomData.position) {
            return null;
        }
        byte[] data = new byte[dataSize];
        atomData.readBytes(data, 0, dataSize);
        return new PsshData(uuid, version, data);
    }
}
