/*
 * Decides which newly offered media tracks of a stream to keep, allowing at most one camera video
 * track and one screen video track per stream. Tracks already on the stream, other than the new
 * ones, are checked first: if such a camera or screen video track exists, every new track of that
 * kind is dropped. Otherwise only the first new track of each kind is kept. Each dropped video
 * track is reported to the monitoring listener as an ignored subscribe attempt, and is also logged
 * when debug flags are on.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TrackFilter implements ListTransformer {
   public final PlaybackStateListener mediaTrackMonitoring;

   public TrackFilter(PlaybackStateListener mediaTrackMonitoring) {
      Intrinsics.checkNotNullParameter(mediaTrackMonitoring, "mediaTrackMonitoring");
      this.mediaTrackMonitoring = mediaTrackMonitoring;
   }

   @Override
   public final List<MediaTrack> transform(MediaStream2 stream, List<MediaTrack> newTracks) {
      Intrinsics.checkNotNullParameter(newTracks, "newTracks");
      Iterable streamTracks = stream.getTracks();
      Collection newTrackSet = CollectionsKt.toSet(newTracks);
      Intrinsics.checkNotNullParameter(streamTracks, "<this>");

      // Tracks of the stream that are not among the new ones
      Iterable existingTracks;
      // With no new tracks, every stream track counts as existing. Otherwise membership is tested
      // against a set built from newTracks, so a new track that also appears on the stream is not
      // counted against itself.
      if (newTrackSet.isEmpty()) {
         existingTracks = CollectionsKt.toList(streamTracks);
      } else {
         ArrayList filtered = new ArrayList<>();
         for (Object track : streamTracks) {
            if (!newTrackSet.contains(track)) {
               filtered.add(track);
            }
         }
         existingTracks = filtered;
      }

      // Only whether a match exists is used later; its presence alone decides that all new tracks
      // of that kind are rejected.
      MediaTrack firstCamera = null;
      for (Object track : existingTracks) {
         if (TrackPredicates.isCameraVideo((MediaTrack) track)) {
            firstCamera = (MediaTrack) track;
            break;
         }
      }

      MediaTrack firstScreen = null;
      for (Object track : existingTracks) {
         if (TrackPredicates.isScreenVideo((MediaTrack) track)) {
            firstScreen = (MediaTrack) track;
            break;
         }
      }

      // Keep at most one camera and one screen video track
      List<MediaTrack> result = new ArrayList<>();
      // These flags let the first new camera video and the first new screen video through, and
      // mark any later ones for rejection.
      boolean cameraSeen = false;
      boolean screenSeen = false;

      // Example: the stream already has camera track A, and newTracks is [B camera, C screen, D
      // screen, E neither]. B is dropped because A exists. C is kept and sets screenSeen. D is
      // dropped as a second screen track. E is kept only if its mediaSource is a Camera or Screen
      // source, so the result is [C] or [C, E].
      for (MediaTrack it : newTracks) {
         boolean isCamera = TrackPredicates.isCameraVideo(it);
         boolean isScreen = TrackPredicates.isScreenVideo(it);
         boolean keep = true;
         // The existing-track checks come before the seen flags. When the stream already has a
         // camera video, cameraSeen is never set and every new camera video is dropped.
         if (firstCamera != null && isCamera) {
            if (DebugFlags.enabled) {
               // Every exception is swallowed here, including an uninitialized analytics property,
               // so debug logging cannot interrupt the filtering.
               try {
                  Analytics analytics = AppGlobals.analytics;
                  if (analytics == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("analytics");
                     throw null;
                  }
                  analytics.logError(TrackFilter.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "onStreamReceived() :: ignoring camera video track since already one camera video track is connected: " + it);
               } catch (Exception e) {
               }
            }

            // The listener gets the rejected track together with its stream whether or not debug
            // logging is on.
            this.mediaTrackMonitoring.onStateChange(new MediaTrackEvent.SubscribeAttemptIgnoredForCameraVideo(it, stream));
            keep = false;
         } else if (firstScreen != null && isScreen) {
            if (DebugFlags.enabled) {
               try {
                  Analytics analytics = AppGlobals.analytics;
                  if (analytics == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("analytics");
                     throw null;
                  }
                  analytics.logError(TrackFilter.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "onStreamReceived() :: ignoring screen video track since already one screen video track is connected: " + it);
               } catch (Exception e) {
               }
            }

            this.mediaTrackMonitoring.onStateChange(new MediaTrackEvent.SubscribeAttemptIgnoredForScreenVideo(it, stream));
            keep = false;
         } else if (isCamera) {
            if (!cameraSeen) {
               cameraSeen = true;
            } else {
               if (DebugFlags.enabled) {
                  try {
                     Analytics analytics = AppGlobals.analytics;
                     if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                     }
                     analytics.logError(TrackFilter.class.getSimpleName() + ":" + System.identityHashCode(this),
                           "onStreamReceived() :: ignoring camera video track since already one camera video track from mediaTracks is connected: " + it);
                  } catch (Exception e) {
                  }
               }

               this.mediaTrackMonitoring.onStateChange(new MediaTrackEvent.SubscribeAttemptIgnoredForCameraVideo(it, stream));
               keep = false;
            }
         } else if (isScreen) {
            if (!screenSeen) {
               screenSeen = true;
            } else {
               if (DebugFlags.enabled) {
                  try {
                     Analytics analytics = AppGlobals.analytics;
                     if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                     }
                     analytics.logError(TrackFilter.class.getSimpleName() + ":" + System.identityHashCode(this),
                           "onStreamReceived() :: ignoring screen video track since already one screen video track from mediaTracks is connected: " + it);
                  } catch (Exception e) {
                  }
               }

               this.mediaTrackMonitoring.onStateChange(new MediaTrackEvent.SubscribeAttemptIgnoredForScreenVideo(it, stream));
               keep = false;
            }
         } else {
            // Tracks that the predicates class as neither camera nor screen video are still kept
            // when their source is a camera or screen. Any other source is dropped without a
            // monitoring event.
            MediaSource2 source = it.mediaSource;
            if (!(source instanceof MediaSource2.Camera) && !(source instanceof MediaSource2.Screen)) {
               keep = false;
            }
         }

         if (keep) {
            result.add(it);
         }
      }

      // Kept tracks stay in the order they had in newTracks.
      return result;
   }
}
