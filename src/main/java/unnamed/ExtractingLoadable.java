/*
 * Streams a DataSpec through an Extractor so that loading can resume. load reads from the byte
 * offset reached so far and stores the new offset when reading stops, and cancelLoad ends the read
 * loop.
 */
package unnamed;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ExtractingLoadable extends BaseLoadable {
    public final Extractor extractor;
    /**
     * Volatile so that a cancel made on another thread stops the loop in load.
     */
    public volatile boolean loadCanceled;
    public Extractor.Seek pendingSeekPoint;
    public long position;

    public ExtractingLoadable(MonitorDataManagerContinuation monitorDataManagerContinuation, DataSpec dataSpec, Format format, int i, Object obj, Extractor extractor) {
        super(monitorDataManagerContinuation, dataSpec, 2, format, i, obj, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final void load() throws IOException {
        // The extractor is reset to pendingSeekPoint only at offset zero; a resumed load leaves
        // the extractor as it was.
        if (this.position == 0) {
            ((ExtractorImpl) this.extractor).seek(this.pendingSeekPoint, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpec seekDataSpec = this.dataSpec.subrange(this.position);
            CountingDataSource dataSource = this.dataSource;
            ExtractorInputReader extractorInputReader = new ExtractorInputReader(dataSource, seekDataSpec.position, dataSource.open(seekDataSpec));
            try {
                while (!this.loadCanceled && ((ExtractorImpl) this.extractor).read(extractorInputReader)) {
                }
            } finally {
                // Runs even if read throws: with dataSpec.position 1000 and the stream at 5000,
                // position becomes 4000 and the next load opens subrange(4000).
                this.position = extractorInputReader.streamPosition - this.dataSpec.position;
            }
        } finally {
            DurationUtil.closeQuietly(this.dataSource);
        }
    }
}
