/*
 * Contract for a media sample source: an error check, a readiness test, reading into a decoder
 * buffer with a format holder, and skipping data.
 */
package unnamed;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStream {
    void maybeThrowError() throws IOException;

    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i);

    int skipData(long j);
}
