/*
 * Reads from a ByteReader through a growable buffer in front of it. Bytes gathered ahead by
 * readFully sit in buffer, and read, readFullyOrEnd and skipFully hand them out before touching
 * the source again. streamPosition counts bytes consumed by those three calls, while readFully
 * only moves readPosition within the buffer. readFromSource is the only caller of the source; it
 * checks for thread interruption and turns an early end of input into EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class ExtractorInputReader implements ByteInput {
    public byte[] buffer;
    /**
     * Number of valid bytes at the start of buffer; readPosition marks how far readFully has
     * handed them out.
     */
    public int bufferedLength;
    public final ByteReader dataSource;
    public final long streamLength;
    public long streamPosition;
    public final byte[] scratchBuffer = new byte[4096];
    public int readPosition = 0;

    static {
        ExoModuleRegistry.register("goog.exo.extractor");
    }

    public ExtractorInputReader(ByteReader dataReader, long position, long length) {
        byte[] bArr = new byte[65536];
        this.dataSource = dataReader;
        this.streamPosition = position;
        this.streamLength = length;
        this.buffer = bArr;
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws IOException {
        int read = 0;
        int i = this.bufferedLength;
        if (i != 0) {
            // Buffered bytes are served first and the source is read only when none were buffered,
            // so one call never mixes both. Example: 10 buffered bytes and length 4 copy 4 and
            // leave 6.
            read = Math.min(i, length);
            System.arraycopy(this.buffer, 0, target, offset, read);
            discardBuffered(read);
        }
        if (read == 0) {
            read = readFromSource(target, offset, length, 0, true);
        }
        advancePosition(read);
        return read;
    }

    public final void readFully(byte[] target, int length) throws IOException {
        int i = this.readPosition;
        int i2 = i + length;
        byte[] bArr = this.buffer;
        if (i2 > bArr.length) {
            int newLength = ObjectUtil.constrain(bArr.length * 2, 65536 + i2, i2 + 524288);
            this.buffer = Arrays.copyOf(this.buffer, newLength);
        }
        int i5 = this.bufferedLength - this.readPosition;
        boolean z = true;
        // Loops until the bytes after readPosition cover length; each pass appends source data
        // right after those already present and records the new total in bufferedLength.
        while (true) {
            if (i5 >= length) {
                this.readPosition += length;
                z = true;
                break;
            }
            int readFromSource = readFromSource(this.buffer, this.readPosition, length, i5, false);
            if (readFromSource == -1) {
                z = false;
                break;
            } else {
                this.bufferedLength = this.readPosition + readFromSource;
                i5 = readFromSource;
            }
        }
        if (z) {
            // Copies the length bytes that end at the advanced readPosition, always into target
            // from index 0.
            System.arraycopy(this.buffer, this.readPosition - length, target, 0, length);
        }
    }

    public final int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws IOException {
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int read = this.dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (read == -1) {
            // Example: length 10 with 4 already read and a source returning 3 gives 7; an end
            // after some bytes, or when end is not allowed, throws instead of returning -1.
            if (bytesAlreadyRead != 0 || !allowEndOfInput) {
                throw new EOFException();
            }
            return -1;
        }
        return bytesAlreadyRead + read;
    }

    public final boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int i = this.bufferedLength;
        int read;
        if (i == 0) {
            read = 0;
        } else {
            read = Math.min(i, length);
            System.arraycopy(this.buffer, 0, target, offset, read);
            discardBuffered(read);
        }
        while (read < length && read != -1) {
            read = readFromSource(target, offset, length, read, allowEndOfInput);
        }
        advancePosition(read);
        return read != -1;
    }

    public final void skipFully(int length) throws IOException {
        int min = Math.min(this.bufferedLength, length);
        discardBuffered(min);
        while (min < length && min != -1) {
            // Offset -min together with bytesAlreadyRead min makes each read land at index 0 of
            // scratchBuffer, at most 4096 bytes at a time. Example: skipping 10000 with nothing
            // buffered reads up to 4096, then up to 4096 more.
            min = readFromSource(this.scratchBuffer, -min, Math.min(length, this.scratchBuffer.length + min), min, false);
        }
        advancePosition(min);
    }

    public final void discardBuffered(int bytesConsumed) {
        int i = this.bufferedLength - bytesConsumed;
        this.bufferedLength = i;
        this.readPosition = 0;
        byte[] bArr = this.buffer;
        byte[] bArr2 = bArr;
        // Shifts the unread bytes to index 0 and shrinks the array when far fewer remain. Example:
        // a 600000-byte buffer with 1000 left becomes 66536 bytes.
        if (i < bArr.length - 524288) {
            bArr2 = new byte[65536 + i];
        }
        System.arraycopy(bArr, bytesConsumed, bArr2, 0, i);
        this.buffer = bArr2;
    }

    public final void advancePosition(int bytesRead) {
        // -1 marks end of input and must not move streamPosition.
        if (bytesRead != -1) {
            this.streamPosition += bytesRead;
        }
    }
}
