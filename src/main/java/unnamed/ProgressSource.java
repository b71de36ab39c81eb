/*
 * Wraps an Okio source so that each read reports progress for a shared download through its state
 * flow. It keeps a running byte count and turns it into a percentage of the download's total
 * length. At end of stream, on an unknown total, or when the rounded percentage reaches 100, it
 * publishes a final value and calls SharedProgressSource.remove for the download.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

public final class ProgressSource extends ForwardingSource {
    /**
     * Accumulated across all reads on this instance and never reset.
     */
    public long bytesRead;
    public final SharedProgressSource download;

    public ProgressSource(Source delegate, SharedProgressSource download) {
        super(delegate);
        this.download = download;
    }

    @Override // unnamed.ForwardingSource, unnamed.Source
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // The delegate fills sink. A result of -1 marks end of stream, so that value must not be
        // added to the count.
        long read = super.read(sink, byteCount);
        if (read == -1) {
            SharedProgressSource sharedProgressSource = this.download;
            MutableStateFlow<SharedProgressSource.Progress> progressState = sharedProgressSource.progressState;
            if (progressState != null) {
                // At end of stream the total is reported as both values at 100 percent, so the
                // final state shows complete even if fewer bytes were counted.
                progressState.setValue(new SharedProgressSource.Progress(sharedProgressSource.getTotalLength(), this.download.getTotalLength(), 100.0f));
            }
            SharedProgressSource.remove(this.download);
            return read;
        }
        long j2 = this.bytesRead + read;
        this.bytesRead = j2;
        long totalLength = this.download.getTotalLength();
        // A total of -1 means the length is unknown. Each read then reports 100 percent and
        // removes the download, since no ratio can be formed.
        if (totalLength == -1) {
            SharedProgressSource sharedProgressSource2 = this.download;
            MutableStateFlow<SharedProgressSource.Progress> progressState2 = sharedProgressSource2.progressState;
            if (progressState2 != null) {
                progressState2.setValue(new SharedProgressSource.Progress(sharedProgressSource2.getTotalLength(), this.download.getTotalLength(), 100.0f));
            }
            SharedProgressSource.remove(this.download);
        } else {
            // For example, 512 bytes read of a 2048-byte total gives (512 / 2048) * 100 = 25.0.
            float f2 = (((float) j2) / ((float) totalLength)) * 100.0f;
            SharedProgressSource sharedProgressSource3 = this.download;
            MutableStateFlow<SharedProgressSource.Progress> progressState3 = sharedProgressSource3.progressState;
            if (progressState3 != null) {
                progressState3.setValue(new SharedProgressSource.Progress(sharedProgressSource3.getTotalLength(), this.bytesRead, f2));
            }
            // Removal depends on the rounded value, so a percentage just below 100 may already
            // count as finished, depending on MathUtils.round.
            if (MathUtils.round(f2) == 100) {
                SharedProgressSource.remove(this.download);
            }
        }
        return read;
    }
}
