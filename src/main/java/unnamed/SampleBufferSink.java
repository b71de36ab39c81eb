/*
 * Implements ExoPlayer's TrackOutput as a sink that reads sample data into one 4096-byte scratch
 * buffer, always at offset 0, so each read overwrites the last. Format and sample metadata are
 * ignored. sampleData returns the number of bytes actually read.
 */
package unnamed;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class SampleBufferSink implements TrackOutput {

    public final byte[] buffer = new byte[4096];

    public final int readIntoBuffer(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        // A request for 10000 bytes reads at most 4096, and a request for 100 reads at most 100.
        int readCount = Math.min(buffer.length, length);

        int bytesRead = input.read(buffer, 0, readCount);
        // DataReader.read returns -1 at end of input. That -1 is returned only when
        // allowEndOfInput is true; otherwise an EOFException is thrown.
        if (bytesRead != -1) {
            return bytesRead;
        } else if (allowEndOfInput) {
            return -1;
        } else {
            throw new EOFException();
        }
    }

    // TrackOutput overrides

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput) {
        try {
            return readIntoBuffer(input, length, allowEndOfInput);
        } catch (Throwable thrown) {
            // sampleData cannot declare IOException, so sneakyThrow rethrows the caught exception
            // unchanged. The throw keyword is only there for Java's flow rules, since sneakyThrow
            // never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void a(ParsableByteArray buffer, int length) {
        buffer.w(length);
    }

    @Override
    public final void format(Format format) {

    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {

    }

    @Override
    public final void d(ParsableByteArray buffer, int length) {
        buffer.w(length);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
