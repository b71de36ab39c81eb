/*
 * Contract for a source of media chunks. Given a playback position and the queue already loaded,
 * it fills an output holder with the next chunk, reacts to completed and failed loads, can ask for
 * a load to be cancelled, suggests a queue size, and is released when done.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ChunkSource {
   void maybeThrowError() throws IOException;

   long getAdjustedSeekPositionUs(long positionUs, ia5 seekParameters);

   /**
    * The choice is written into out rather than returned.
    */
   void getNextChunk(long playbackPositionUs, long foregroundleftWindowBufferDuration, List<? extends ge3> queue, uc0 out);

   void onChunkLoadCompleted(sc0 chunk);

   boolean onChunkLoadError(sc0 chunk, boolean cancelable, u03.b loadErrorInfo, u03 loadErrorHandlingPolicy);

   boolean shouldCancelLoad(long playbackPositionUs, sc0 loadingChunk, List<? extends ge3> queue);

   int getPreferredQueueSize(long playbackPositionUs, List<? extends ge3> queue);

   void release();
}
