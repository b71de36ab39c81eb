/*
 * Turns a byte array into text by reading the input six bits at a time and mapping each six-bit
 * value through ALPHABET, then padding with '=' up to a multiple of four characters. A null array
 * returns null, and an empty array returns an empty string. The output length is worked out before
 * the loop and only controls the padding; the loop itself stops as soon as the bit position passes
 * the last byte.
 */
package unnamed;

public final class Base64Encoder {
    public static final byte[] ALPHABET = {
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105,
            106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47
    };

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        byte nextByte;
        // Number of four-character blocks: round the bit count up to whole six-bit groups, then
        // round those up to groups of four. For 4 bytes, (32+5)/6 = 6 groups and (6+3)/4 = 2
        // blocks, so 8 characters: 6 from the loop and 2 '='.
        int i = ((data.length * 8 + 5) / 6 + 3) / 4;
        int length = i * 4;
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int bitIndex = 0; ; bitIndex += 6) {
            int value;
            int index = bitIndex / 8;
            // Runs once the six-bit cursor has moved past the last byte; the -1 makes the loop
            // below stop.
            if (data.length <= index) {
                value = -1;
            } else {
                // For the last byte, the bits that would come from a following byte are treated as
                // zeros, so a partial final group is filled with zero bits.
                if (data.length - 1 == index) {
                    nextByte = 0;
                } else {
                    nextByte = data[index + 1];
                }
                // position of the 6-bit group within its 24-bit block
                if (bitIndex % 24 / 6 != 0) {
                    if (bitIndex % 24 / 6 != 1) {
                        if (bitIndex % 24 / 6 != 2) {
                            if (bitIndex % 24 / 6 != 3) {
                                value = 0;
                            } else {
                                value = data[index] & 0x3F;
                            }
                        } else {
                            value = (data[index] << 2 & 0x3C) | (nextByte >> 6 & 0x03);
                        }
                    } else {
                        value = (data[index] << 4 & 0x30) | (nextByte >> 4 & 0x0F);
                    }
                } else {
                    // Each mask keeps the result in 0..63 even though negative bytes sign-extend
                    // when shifted.
                    value = (data[index] >> 2) & 0x3F;
                }
            }
            if (value < 0) {
                break;
            }
            stringBuilder.append((char) ALPHABET[value]);
        }
        // Pads the short final block, for example 1 byte gives 2 characters plus "==".
        while (stringBuilder.length() < length) {
            stringBuilder.append('=');
        }
        return stringBuilder.toString();
    }
}
