/*
 * Parses one binary section from a ByteBuffer into AitMessage entries. Lengths read from the data
 * set the end offset of each level of nesting: the section, each entry, and each descriptor inside
 * an entry. After every descriptor and every entry, setPosition jumps to the computed end, so
 * unknown descriptors are skipped and partial reads do not shift later fields. The method returns
 * null when the first byte is not 116 or when no entry produced a message.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class SubtitleBoxParser extends AbstractEncoder {
    public final MetadataEntries createDecoder(MetadataBuffer metadataBuffer, ByteBuffer byteBuffer) {
        byte b = byteBuffer.get();
        if (b != 116) {
            return null;
        }
        BitReader bitReader = new BitReader(byteBuffer.array(), byteBuffer.limit());
        bitReader.skipBits(12);
        int bits = bitReader.readBits(12);
        // The section end is the current byte offset plus a 12-bit length, minus 4. For example,
        // offset 3 with length 40 stops the entry loop at offset 39.
        int byteOffset = (bitReader.getByteOffset() + bits) - 4;
        bitReader.skipBits(44);
        bitReader.skipBytes(bitReader.readBits(12));
        bitReader.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (bitReader.getByteOffset() < byteOffset) {
            bitReader.skipBits(48);
            // This 8-bit value becomes the first argument of the AitMessage built for the entry.
            int bits2 = bitReader.readBits(8);
            bitReader.skipBits(4);
            int bits3 = bitReader.readBits(12);
            // The entry end is the offset after its 12-bit length field plus that length; the
            // descriptor loop runs until this offset.
            int byteOffset2 = bitReader.getByteOffset() + bits3;
            String str = null;
            String str2 = null;
            while (bitReader.getByteOffset() < byteOffset2) {
                int bits4 = bitReader.readBits(8);
                int bits5 = bitReader.readBits(8);
                int byteOffset3 = bitReader.getByteOffset() + bits5;
                // A descriptor with tag 2 is read only when its 16-bit value is 3. Each inner
                // string is length-prefixed, a later string overwrites an earlier one, and a
                // counted list of length-prefixed blocks after each string is skipped.
                if (bits4 == 2) {
                    int bits6 = bitReader.readBits(16);
                    bitReader.skipBits(8);
                    if (bits6 == 3) {
                        while (bitReader.getByteOffset() < byteOffset3) {
                            int bits7 = bitReader.readBits(8);
                            byte[] bArr = new byte[bits7];
                            bitReader.readBytes(bArr, bits7);
                            str = new String(bArr, TextCharsets.DEFAULT);
                            for (int bits8 = bitReader.readBits(8); bits8 > 0; bits8--) {
                                bitReader.skipBytes(bitReader.readBits(8));
                            }
                        }
                    }
                } else if (bits4 == 21) {
                    byte[] bArr2 = new byte[bits5];
                    bitReader.readBytes(bArr2, bits5);
                    str2 = new String(bArr2, TextCharsets.DEFAULT);
                }
                bitReader.setPosition(byteOffset3 * 8);
            }
            bitReader.setPosition(byteOffset2 * 8);
            // Both strings must be found in the same entry. The message text is their
            // concatenation, for example "ab" and "c" give "abc"; an empty second string leaves a
            // copy of the first.
            if (str != null && str2 != null) {
                arrayList.add(new AitMessage(bits2, str2.length() != 0 ? str.concat(str2) : new String(str)));
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return new MetadataEntries(arrayList);
    }
}
