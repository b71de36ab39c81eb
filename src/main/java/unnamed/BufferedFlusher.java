package unnamed;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Holds pending sample metadata and writes it to a track output.
 */
public final class BufferedFlusher {

    public final byte[] buffer = new byte[10];
    public boolean flag;
    public int count;
    public long timestamp;
    public int offset;
    public int size;
    public int flags;

    public final void flush(TrackOutput output, TrackOutput.CryptoData cryptoData) {
        // Writes only when a sample is pending. Resetting count makes a repeated flush a no-op,
        // while timestamp, offset, size and flags keep their values.
        if (count > 0) {
            output.sampleMetadata(timestamp, offset, size, flags, cryptoData);
            count = 0;
        }
    }

}
