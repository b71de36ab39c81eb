/*
 * Loads one media chunk through a ChunkExtractor and can resume after a partial load. load() sets
 * up the extractor only on the first attempt, while bytesLoaded is zero. It then opens the part of
 * the DataSpec after the bytes already consumed. Reading continues until the extractor's read
 * returns false or cancelLoad() sets the volatile flag. Progress is saved even if reading throws,
 * and isLoadCompleted() turns true only when a load ends without cancellation.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

public final class ContainerChunk extends IndexedPacketBuffer {
    public long bytesLoaded;
    public volatile boolean loadCanceled;
    public boolean loadCompleted;
    public final int sampleCount;
    public final long sampleOffsetUs;
    public final ChunkExtractor extractor;

    public ContainerChunk(DataSource3 dataSource, DataSpec dataSpec, TrackFormat trackFormat,
                          int trackType, Object trackSelectionData, long startTimeUs, long endTimeUs,
                          long chunkIndex, long clippedStartTimeUs, long clippedEndTimeUs,
                          int sampleCount, long sampleOffsetUs, ChunkExtractor extractor) {
        super(dataSource, dataSpec, trackFormat, trackType, trackSelectionData, startTimeUs, endTimeUs,
                chunkIndex, clippedStartTimeUs, clippedEndTimeUs);
        this.sampleCount = sampleCount;
        this.sampleOffsetUs = sampleOffsetUs;
        this.extractor = extractor;
    }

    @Override
    public final void load() throws IOException {
        // Only a fresh chunk initialises the extractor, so a retry after a partial read keeps the
        // extractor's parsing state.
        if (bytesLoaded == 0) {
            MediaChunkOutput output = this.source;
            Assertions.checkNotNull(output);
            output.setSampleOffset(sampleOffsetUs);
            ChunkExtractor extractor = this.extractor;

            long start = this.startOffset;
            long startTimeUs;
            // The sentinel passes through unchanged, so subtracting the offset can neither
            // overflow it nor turn it into a real time. Otherwise the offset is removed, e.g.
            // 5,000,000 with offset 1,000,000 gives 4,000,000.
            if (start == -9223372036854775807L) {
                startTimeUs = -9223372036854775807L;
            } else {
                startTimeUs = start - sampleOffsetUs;
            }

            long end = this.endOffset;
            long endTimeUs;
            if (end == -9223372036854775807L) {
                endTimeUs = -9223372036854775807L;
            } else {
                endTimeUs = end - sampleOffsetUs;
            }

            ((Extractor) extractor).init(output, startTimeUs, endTimeUs);
        }
        try {
            // subrange starts after the bytes already loaded, so a retried load continues where
            // the last attempt stopped instead of re-reading from the start.
            DataSpec dataSpec = this.dataSpec.subrange(bytesLoaded);
            ForwardingDataSource dataSource;
            ExtractorInputReader input = new ExtractorInputReader(dataSource = this.dataSource, dataSpec.position,
                    dataSource.open(dataSpec));
            try {
                while (!this.loadCanceled && ((Extractor) this.extractor).read(input)) {
                }
            } finally {
                // This runs in finally so progress survives an exception or cancellation.
                // streamPosition is absolute, so the DataSpec's starting position is subtracted,
                // e.g. position 1000 after starting at 400 records 600 bytes.
                this.bytesLoaded = input.streamPosition - this.dataSpec.position;
            }
        } finally {
            DurationUtil.closeQuietly(this.dataSource);
        }
        // A cancelled load leaves loadCompleted false, so the chunk is not treated as finished.
        this.loadCompleted = !this.loadCanceled;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final long getNextLoadPosition() {
        // The result is the chunk index plus the sample count, e.g. index 10 with 5 samples gives
        // 15.
        return this.chunkIndex + ((long) this.sampleCount);
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }
}
