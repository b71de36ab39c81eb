/*
 * Defines the set of media track events as subclasses of one abstract base. Each subclass
 * constructor passes its own fixed event-name string to the base, together with the stream member
 * and the track. Empty is the exception and passes null for all three. The base constructor stores
 * these values and derives memberId from the member's id. Some subclasses add payload fields such
 * as an error, a reason, frame dimensions or reconnection details. All fields are final and set
 * once, so an event cannot change after it is built.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consumers can tell events apart either by subclass type or by eventName, since each named
 * subclass sets a distinct constant.
 */
public abstract class MediaTrackEvent {
   /**
    * Upper-snake-case identifier such as "SUBSCRIBE_SUCCESS"; it is null only for Empty.
    */
   public final String eventName;
   public final MediaStream2 member;
   /**
    * The member's id as a string, for example id 42 gives "42"; it is null whenever member is
    * null.
    */
   public final String memberId;
   /**
    * It may be null, as in Empty and RemoveCameraFeedView.
    */
   public final MediaTrack mediaTrack;

   public MediaTrackEvent(String eventName, MediaStream2 member, MediaTrack mediaTrack) {
      this.eventName = eventName;
      this.member = member;
      this.mediaTrack = mediaTrack;
      // member may be null (as for Empty), in which case memberId is null.
      this.memberId = member != null ? String.valueOf(member.getId()) : null;
      MediaSource2 source;
      if (mediaTrack != null) {
         source = mediaTrack.mediaSource;
      } else {
         source = null;
      }

      if (!Intrinsics.areEqual(source, MediaSource2.Camera.instance) && !Intrinsics.areEqual(source, MediaSource2.Screen.instance)) {
         boolean isOther = source instanceof MediaSource2.Other;
      }

   }

   /**
    * Signals a change to the audio properties of a track.
    */
   public static final class AudioPropChange extends MediaTrackEvent {
      public AudioPropChange(MediaTrack mediaTrack, MediaStream2 member) {
         super("AUDIO_PROP_CHANGE", member, mediaTrack);
      }
   }

   /**
    * Connection failure for a track, with the Labeled error kept alongside it.
    */
   public static final class ConnectionError extends MediaTrackEvent {
      public final Labeled error;

      public ConnectionError(MediaTrack mediaTrack, MediaStream2 member, Labeled error) {
         super("CONNECTION_ERROR", member, mediaTrack);
         this.error = error;
      }
   }

   /**
    * Placeholder event with no name, member or track; its constructor is protected, so code
    * outside the class hierarchy and package cannot create one.
    */
   public static final class Empty extends MediaTrackEvent {
      protected Empty() {
         super((String)null, (MediaStream2)null, (MediaTrack)null);
      }
   }

   /**
    * The track fell back, with the given reason string.
    */
   public static final class Fallback extends MediaTrackEvent {
      public final String reason;

      public Fallback(MediaTrack mediaTrack, MediaStream2 member, String reason) {
         super("FALLBACK", member, mediaTrack);
         this.reason = reason;
      }
   }

   public static final class FirstFrameRendered extends MediaTrackEvent {
      public FirstFrameRendered(MediaTrack mediaTrack, MediaStream2 member) {
         super("FIRST_FRAME_RENDERED", member, mediaTrack);
      }
   }

   /**
    * New frame size for a track; the width, height and rotation arguments are stored in matching
    * fields.
    */
   public static final class FrameResolutionChanged extends MediaTrackEvent {
      public final int height;
      public final int rotation;
      public final int width;

      public FrameResolutionChanged(MediaTrack mediaTrack, MediaStream2 member, int width, int height, int rotation) {
         super("FRAME_RESOLUTION_CHANGED", member, mediaTrack);
         this.width = width;
         this.height = height;
         this.rotation = rotation;
      }
   }

   /**
    * The three Mute events mark the attempt, failure and success of muting a track; only the
    * failure carries an error.
    */
   public static final class MuteTrackAttempt extends MediaTrackEvent {
      public MuteTrackAttempt(MediaTrack mediaTrack, MediaStream2 member) {
         super("MUTE_TRACK_ATTEMPT", member, mediaTrack);
      }
   }

   public static final class MuteTrackFailure extends MediaTrackEvent {
      public final LabelledItem error;

      public MuteTrackFailure(MediaTrack mediaTrack, MediaStream2 member, LabelledItem error) {
         super("MUTE_TRACK_FAILURE", member, mediaTrack);
         this.error = error;
      }
   }

   public static final class MuteTrackSuccess extends MediaTrackEvent {
      public MuteTrackSuccess(MediaTrack mediaTrack, MediaStream2 member) {
         super("MUTE_TRACK_SUCCESS", member, mediaTrack);
      }
   }

   /**
    * Reconnection update giving the connection state, its cause and whether reconnection is still
    * in progress.
    */
   public static final class ReconnectionStateChange extends MediaTrackEvent {
      public final NamedItem2 cause;
      public final boolean reconnecting;
      public final ConnectionState state;

      public ReconnectionStateChange(MediaTrack mediaTrack, MediaStream2 member, ConnectionState state, NamedItem2 cause, boolean reconnecting) {
         super("RECONNECTION_STATE_CHANGE", member, mediaTrack);
         this.state = state;
         this.cause = cause;
         this.reconnecting = reconnecting;
      }
   }

   /**
    * Carries only the member, so mediaTrack is null and no track is tied to this event.
    */
   public static final class RemoveCameraFeedView extends MediaTrackEvent {
      public RemoveCameraFeedView(MediaStream2 member) {
         super("REMOVE_CAMERA_FEED_VIEW", member, null);
      }
   }

   /**
    * The plain drop event and its camera-video and screen-video variants share a constructor shape
    * and differ only in event name.
    */
   public static final class StreamDropped extends MediaTrackEvent {
      public StreamDropped(MediaTrack mediaTrack, MediaStream2 member) {
         super("STREAM_DROPPED", member, mediaTrack);
      }
   }

   public static final class StreamDroppedIgnoredForCameraVideo extends MediaTrackEvent {
      public StreamDroppedIgnoredForCameraVideo(MediaTrack mediaTrack, MediaStream2 member) {
         super("STREAM_DROPPED_IGNORED_FOR_CAMERA_VIDEO", member, mediaTrack);
      }
   }

   public static final class StreamDroppedIgnoredForScreenVideo extends MediaTrackEvent {
      public StreamDroppedIgnoredForScreenVideo(MediaTrack mediaTrack, MediaStream2 member) {
         super("STREAM_DROPPED_IGNORED_FOR_SCREEN_VIDEO", member, mediaTrack);
      }
   }

   /**
    * The Subscribe events mark the steps of subscribing to a track: the first attempt, attempts
    * ignored for camera or screen video, a retry, failure and success.
    */
   public static final class SubscribeAttempt extends MediaTrackEvent {
      public SubscribeAttempt(MediaTrack mediaTrack, MediaStream2 member) {
         super("SUBSCRIBE_ATTEMPT", member, mediaTrack);
      }
   }

   public static final class SubscribeAttemptIgnoredForCameraVideo extends MediaTrackEvent {
      public SubscribeAttemptIgnoredForCameraVideo(MediaTrack mediaTrack, MediaStream2 member) {
         super("SUBSCRIBE_ATTEMPT_IGNORED_FOR_CAMERA_VIDEO", member, mediaTrack);
      }
   }

   public static final class SubscribeAttemptIgnoredForScreenVideo extends MediaTrackEvent {
      public SubscribeAttemptIgnoredForScreenVideo(MediaTrack mediaTrack, MediaStream2 member) {
         super("SUBSCRIBE_ATTEMPT_IGNORED_FOR_SCREEN_VIDEO", member, mediaTrack);
      }
   }

   /**
    * The subscribe failure carries the ErrorInfo describing why the stream subscription failed.
    */
   public static final class SubscribeFailure extends MediaTrackEvent {
      public final ErrorInfo mediaStreamError;

      public SubscribeFailure(MediaTrack mediaTrack, MediaStream2 member, ErrorInfo mediaStreamError) {
         super("SUBSCRIBE_FAILURE", member, mediaTrack);
         this.mediaStreamError = mediaStreamError;
      }
   }

   public static final class SubscribeRetryAttempt extends MediaTrackEvent {
      public SubscribeRetryAttempt(MediaTrack mediaTrack, MediaStream2 member) {
         super("SUBSCRIBE_RETRY_ATTEMPT", member, mediaTrack);
      }
   }

   public static final class SubscribeSuccess extends MediaTrackEvent {
      public SubscribeSuccess(MediaTrack mediaTrack, MediaStream2 member) {
         super("SUBSCRIBE_SUCCESS", member, mediaTrack);
      }
   }

   /**
    * General failure of a track, with its ErrorInfo.
    */
   public static final class TrackFailure extends MediaTrackEvent {
      public final ErrorInfo mediaStreamError;

      public TrackFailure(MediaTrack mediaTrack, MediaStream2 member, ErrorInfo mediaStreamError) {
         super("TRACK_FAILURE", member, mediaTrack);
         this.mediaStreamError = mediaStreamError;
      }
   }

   /**
    * The Unmute events mirror the Mute events, and only the failure carries a LabelledItem error.
    */
   public static final class UnmuteTrackAttempt extends MediaTrackEvent {
      public UnmuteTrackAttempt(MediaTrack mediaTrack, MediaStream2 member) {
         super("UNMUTE_TRACK_ATTEMPT", member, mediaTrack);
      }
   }

   public static final class UnmuteTrackFailure extends MediaTrackEvent {
      public final LabelledItem error;

      public UnmuteTrackFailure(MediaTrack mediaTrack, MediaStream2 member, LabelledItem error) {
         super("UNMUTE_TRACK_FAILURE", member, mediaTrack);
         this.error = error;
      }
   }

   public static final class UnmuteTrackSuccess extends MediaTrackEvent {
      public UnmuteTrackSuccess(MediaTrack mediaTrack, MediaStream2 member) {
         super("UNMUTE_TRACK_SUCCESS", member, mediaTrack);
      }
   }

   /**
    * Error from the video device, carried as a MediaError.
    */
   public static final class VideoDeviceError extends MediaTrackEvent {
      public final MediaError error;

      public VideoDeviceError(MediaTrack mediaTrack, MediaStream2 member, MediaError error) {
         super("VIDEO_DEVICE_ERROR", member, mediaTrack);
         this.error = error;
      }
   }

   /**
    * Signals a change to the video properties of a track, paralleling AudioPropChange.
    */
   public static final class VideoPropChange extends MediaTrackEvent {
      public VideoPropChange(MediaTrack mediaTrack, MediaStream2 member) {
         super("VIDEO_PROP_CHANGE", member, mediaTrack);
      }
   }
}
