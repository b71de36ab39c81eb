/*
 * Two-argument callback that takes two Boolean flags, logs them when debug flags are on, and
 * passes them to the publisher's camera view controller, negated and in swapped order. The
 * publisher's cameraViewController must be set before this runs, or an uninitialized-property
 * exception is thrown.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AudioStateLambda extends Lambda implements Function2 {
  public final MemberConnector publisher;

  public AudioStateLambda(MemberConnector publisher) {
    super(2);
    this.publisher = publisher;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    boolean audioState = ((Boolean) obj).booleanValue();
    boolean publisherAudio = ((Boolean) obj2).booleanValue();
    MemberConnector connector = publisher;
    if (DebugFlags.DEBUG) {
      // Any exception in this block is swallowed, including the one thrown for an unset analytics
      // global, so logging cannot stop the callback.
      try {
        Analytics analytics = AppGlobals.analytics;
        if (analytics != null) {
          analytics.logDebug(connector.getClass().getSimpleName() + ":" + System.identityHashCode(connector), "ZConfPublisher audioStateListener() called with: audioState = [" + audioState + "], " + "publisherAudio = [" + publisherAudio + "]");
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }
      } catch (Exception e) {
      }
    }
    CameraViewController cameraViewController = this.publisher.cameraViewController;
    if (cameraViewController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
      throw null;
    }
    // The order is swapped and both values are inverted: audioState=true with publisherAudio=false
    // gives onAudioStateChange2(true, false).
    cameraViewController.onAudioStateChange2(!publisherAudio, !audioState);
    return Unit.INSTANCE;
  }
}
