/*
 * Loads one whole media sample from a data source into a track output, resuming from bytesLoaded
 * if an earlier attempt failed partway.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

public final class ProgressiveDownloader extends IndexedPacketBuffer {
   public long bytesLoaded;
   public final TrackFormat format;
   public boolean loadCompleted;
   public final int trackIndex;

   public ProgressiveDownloader(
      DataSource3 dataSource, LoadSpec loadSpec, TrackFormat trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, TrackFormat format
   ) {
      super(dataSource, loadSpec, trackFormat, selectionReason, selectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
      this.trackIndex = trackIndex;
      this.format = format;
   }

   @Override
   public final boolean isLoadCompleted() {
      return loadCompleted;
   }

   @Override
   public final void load() throws IOException {
      Intrinsics.checkNotNull(source);
      source.setSampleOffset(0L);
      TrackOutput output = source.getTrackOutput(trackIndex);
      output.format(format);

      try {
         LoadSpec spec = loadSpec.subrange(bytesLoaded);
         long length = dataSource.open(spec);
         // -1 means the length is unknown and is kept; otherwise the remaining length becomes an
         // end position, e.g. 400 bytes loaded plus 600 reported gives 1000.
         if (length != -1L) {
            length += bytesLoaded;
         }

         ExtractorInputReader input = new ExtractorInputReader(dataSource, bytesLoaded, length);
         int read = 0;

         // Copy the whole sample until the input reports its end.
         while (read != -1) {
            // The first pass adds 0 and the final -1 is never added, so bytesLoaded ends as the
            // total byte count.
            bytesLoaded += (long) read;
            read = output.sampleData(input, Integer.MAX_VALUE, true);
         }

         int sampleSize = (int) bytesLoaded;
         // The whole load is written as a single sample at startTimeUs with offset 0.
         output.sampleMetadata(startTimeUs, 1, sampleSize, 0, null);
      } finally {
         DurationUtil.closeQuietly(dataSource);
      }

      // Reached only if nothing threw; on failure the flag stays false and bytesLoaded keeps the
      // progress for the next call.
      loadCompleted = true;
   }

   /**
    * Does nothing, so a running load continues until its input ends or fails.
    */
   @Override
   public final void cancelLoad() {
   }
}
