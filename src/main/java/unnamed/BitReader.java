/*
 * Reads bits most-significant first from a byte array up to a byte limit. It tracks a byte offset
 * plus a bit offset inside that byte, which is 0 to 7 between calls. Every read, skip or seek ends
 * in assertValidState, which fails through Assertions.checkArgument once the position passes the
 * limit.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

public final class BitReader {
    public int bitOffset;
    public int byteOffset;
    public byte[] data = ObjectUtil.EMPTY_BYTES;
    public int limit;

    public BitReader(byte[] bArr, int i) {
        this.data = bArr;
        this.limit = i;
    }

    public void assertValidState() {
        int i = this.byteOffset;
        // Valid positions are bytes 0 to limit-1 at any bit, or exactly limit with bit offset 0,
        // which is the end of the data.
        Assertions.checkArgument(i >= 0 && (i < this.limit || (i == this.limit && this.bitOffset == 0)));
    }

    public int getBitPosition() {
        return (this.byteOffset * 8) + this.bitOffset;
    }

    public int getByteOffset() {
        Assertions.checkArgument(this.bitOffset == 0);
        return this.byteOffset;
    }

    public int getRemainingBitCount() {
        return ((this.limit - this.byteOffset) * 8) - this.bitOffset;
    }

    public boolean readBit() {
        // 128 >> bitOffset picks bits from the high end, so bit offset 0 is the byte's top bit.
        boolean z = (((128 >> this.bitOffset) & this.data[this.byteOffset]) != 0);
        int i = this.bitOffset + 1;
        this.bitOffset = i;
        if (i == 8) {
            this.bitOffset = 0;
            this.byteOffset++;
        }
        assertValidState();
        return z;
    }

    public int readBits(int i) {
        if (i == 0) {
            return 0;
        }
        // Example: at bit offset 4, reading 6 bits moves bitOffset to 10. The loop shifts the
        // current byte left by 2 and moves on, then the next byte is shifted right by 6, and the
        // mask keeps the low 6 bits: 4 bits of the first byte, then 2 of the second.
        this.bitOffset += i;
        int i2 = 0;
        // Collect whole bytes first, then the remaining high bits of the current byte
        while (true) {
            int i3 = this.bitOffset;
            if (i3 <= 8) {
                break;
            }
            int i4 = i3 - 8;
            this.bitOffset = i4;
            i2 |= (this.data[this.byteOffset] & 255) << i4;
            this.byteOffset++;
        }
        byte[] bArr = this.data;
        int i5 = this.byteOffset;
        int i6 = ((-1) >>> (32 - i)) & (i2 | ((bArr[i5] & 255) >> (8 - this.bitOffset)));
        // Ending exactly on a byte boundary moves to the next byte, keeping bitOffset below 8.
        if (this.bitOffset == 8) {
            this.bitOffset = 0;
            this.byteOffset = i5 + 1;
        }
        assertValidState();
        return i6;
    }

    public void readBytes(byte[] bArr, int i) {
        Assertions.checkArgument(this.bitOffset == 0);
        System.arraycopy(this.data, this.byteOffset, bArr, 0, i);
        this.byteOffset += i;
        assertValidState();
    }

    public void reset(byte[] bArr, int i) {
        this.data = bArr;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.limit = i;
    }

    public void setPosition(int i) {
        this.byteOffset = i / 8;
        this.bitOffset = i - (this.byteOffset * 8);
        assertValidState();
    }

    public void skipBits(int i) {
        int i2 = i / 8;
        this.byteOffset += i2;
        this.bitOffset += i - (i2 * 8);
        // Example: from bit offset 5, skipping 13 bits adds 1 byte and 5 bits; the resulting 10
        // overflows, so one more byte is added and the bit offset becomes 2.
        if (this.bitOffset > 7) {
            this.byteOffset++;
            this.bitOffset -= 8;
        }
        assertValidState();
    }

    public void skipBytes(int i) {
        Assertions.checkArgument(this.bitOffset == 0);
        this.byteOffset += i;
        assertValidState();
    }

    public BitReader() {
    }
}
