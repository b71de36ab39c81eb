/*
 * Append-only byte buffer that grows as bytes are written and supports indexed byte reads, bit
 * reads and range copies over the written prefix. size counts the written bytes. Writes go at the
 * buffer position, which the write methods keep equal to size, and reallocate keeps it in place.
 * readBits reads the bytes as a little-endian bit stream using a cursor the caller holds.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GrowableByteBuffer {
    public ByteBuffer buffer;
    public int size;

    public GrowableByteBuffer(int i) {
        this.buffer = ByteBuffer.allocate(i);
        this.size = 0;
    }

    /**
     * Copies the whole old buffer: position 0 up to its limit, which here is its capacity. It then
     * restores the old write position in the new buffer. The new capacity must be at least the old
     * one, or put throws BufferOverflowException.
     */
    public final void reallocate(int i) {
        ByteBuffer newBuffer = ByteBuffer.allocate(i);
        int position = this.buffer.position();
        ((Buffer) this.buffer).position(0);
        newBuffer.put(this.buffer);
        ((Buffer) newBuffer).position(position);
        this.buffer = newBuffer;
    }

    public final byte getByteAt(int i) throws IndexOutOfBoundsException {
        // Only indexes below size can be read, even when capacity is larger.
        if (i < 0 || this.size <= i) {
            throw new IndexOutOfBoundsException(String.format("Bad index: index=%d, length=%d", Integer.valueOf(i), Integer.valueOf(this.size)));
        }
        return this.buffer.get(i);
    }

    public final boolean getBit(int i) {
        // Bit i is bit (i % 8) of byte i / 8, counted from the least significant bit; for example,
        // bit 10 is bit 2 of byte 1.
        return (getByteAt(i / 8) & (1 << (i % 8))) != 0;
    }

    public final void writeByte(int i) {
        if (this.buffer.capacity() < this.size + 1) {
            // Growth adds 1024 bytes of headroom, so a run of single-byte writes reallocates only
            // about once per 1024 bytes.
            reallocate(this.size + 1024);
        }
        this.buffer.put((byte) i);
        this.size++;
    }

    public final void writeBytes(byte[] bArr) {
        if (this.buffer.capacity() < this.size + bArr.length) {
            reallocate(this.size + bArr.length + 1024);
        }
        this.buffer.put(bArr);
        this.size += bArr.length;
    }

    // Reads i bits little-endian starting at the bit offset in iArr[0] and advances it
    public final int readBits(int[] iArr, int i) {
        // Example: with the cursor at 0, i = 3 and bits 1, 0, 1, the result is 1 + 4 = 5 and the
        // cursor moves to 3.
        int i2 = iArr[0];
        int i3 = 0;
        int i4 = 1;
        for (int i5 = 0; i5 < i; i5++) {
            if (getBit(i2 + i5)) {
                i3 += i4;
            }
            i4 *= 2;
        }
        iArr[0] = iArr[0] + i;
        return i3;
    }

    public final byte[] copyRange(int i, int i2) {
        int i3 = i2 - i;
        // An empty range, where i equals i2, is allowed and returns an empty array. array() works
        // here because allocate creates a heap buffer.
        if (i3 < 0 || i < 0 || this.size < i2) {
            throw new IllegalArgumentException(String.format("Bad range: beginIndex=%d, endIndex=%d, length=%d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(this.size)));
        }
        byte[] bArr = new byte[i3];
        if (i3 != 0) {
            System.arraycopy(this.buffer.array(), i, bArr, 0, i3);
        }
        return bArr;
    }
}
