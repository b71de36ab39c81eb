/*
 * Maps track types to sample queues through parallel arrays: entry i of trackTypes names the type
 * that is written to trackOutputs[i].
 */
package unnamed;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.SampleQueue;

import android.util.Log;

public final class MediaChunkOutput implements ChunkExtractor.TrackOutputProvider {
    public final int[] trackTypes;
    public final SampleQueue[] trackOutputs;

    public MediaChunkOutput(int[] trackTypes, SampleQueue[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    /**
     * Only queues whose offset actually changes are flagged for format adjustment.
     */
    public final void setSampleOffset(long j) {
        for (SampleQueue sampleQueue : this.trackOutputs) {
            if (sampleQueue.sampleOffset != j) {
                sampleQueue.sampleOffset = j;
                sampleQueue.formatAdjustmentRequired = true;
            }
        }
    }

    /**
     * The first matching type wins, and an unknown type is logged and gets a fresh
     * SampleBufferSink instead of null.
     */
    public final TrackOutput getTrackOutput(int i) {
        int[] types = this.trackTypes;
        for (int i2 = 0; i2 < types.length; i2++) {
            if (i == types[i2]) {
                return this.trackOutputs[i2];
            }
        }
        StringBuilder sb = new StringBuilder(36);
        sb.append("Unmatched track of type: ");
        sb.append(i);
        Log.e("BaseMediaChunkOutput", sb.toString());
        return new SampleBufferSink();
    }
}
